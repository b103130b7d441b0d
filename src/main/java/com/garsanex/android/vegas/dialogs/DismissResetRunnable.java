/*
 * When run, clears PatricksDayDialog.showing, so that a later PatricksDayDialog.show() call can
 * open the window again.
 */
package com.garsanex.android.vegas.dialogs;

final class DismissResetRunnable implements Runnable {
    final PatricksDayDismissListener owner;

    DismissResetRunnable(PatricksDayDismissListener dialogDismissListener2) {
        owner = dialogDismissListener2;
    }

    public final void run() {
        PatricksDayDialog.showing = false;
    }
}
