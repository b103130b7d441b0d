package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.EventManager;

final class PatricksDayLauncher implements Runnable {
    private final long eventId;

    PatricksDayLauncher(long ts) {
        eventId = ts;
    }

    /**
     * Posts "ActionCancel" first, then builds the dialog, whose constructor
     * shows it.
     */
    public final void run() {
        EventManager.getInstance().postNotification("ActionCancel", null, null);
        new PatricksDayDialog(eventId);


    }
}
