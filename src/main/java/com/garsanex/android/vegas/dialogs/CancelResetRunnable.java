/*
 * When run, clears PatricksDayDialog.showing, which lets PatricksDayDialog.show() open the window
 * again.
 */
package com.garsanex.android.vegas.dialogs;

final class CancelResetRunnable implements Runnable {
    final PatricksDayCancelListener owner;

    CancelResetRunnable(PatricksDayCancelListener dialogCancelListener2) {
        owner = dialogCancelListener2;
    }

    public final void run() {
        PatricksDayDialog.showing = false;
    }
}
