package com.garsanex.android.vegas.dialogs;

final class CancelResetRunnable implements Runnable {
    final DialogCancelListener2 owner;

    CancelResetRunnable(DialogCancelListener2 dialogCancelListener2) {
        owner = dialogCancelListener2;
    }

    /**
     * Lets PatricksDayDialog.show() open the window again after a cancel.
     */
    public final void run() {
        PatricksDayDialog.showing = false;
    }
}
