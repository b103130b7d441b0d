/*
 * Posts an ActionCancel notification first, then constructs the holiday dialog, which shows
 * itself. No reference to the dialog is kept here.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.EventManager;

final class HolidayProgressTask implements Runnable {
    private final long eventTime;
    private final String eventName;

    HolidayProgressTask(long endTime, String eventName1) {
        eventTime = endTime;
        eventName = eventName1;
    }

    @Override
    public final void run() {
        EventManager.getInstance().postNotification("ActionCancel", null, null);
        new HolidayProgressDialog(eventTime, eventName);
    }
}
