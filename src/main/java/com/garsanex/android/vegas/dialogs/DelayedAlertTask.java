/*
 * Holds an alert's title, message, button texts and callbacks, so building the AlertDialog2 can be
 * deferred and run later as a Runnable.
 */
package com.garsanex.android.vegas.dialogs;

final class DelayedAlertTask implements Runnable {
    private final String cancelText;
    private final CancelCallback cancelAction;
    private final String message;
    private final String okText;
    private final CancelCallback okAction;
    private final String title;

    DelayedAlertTask(String _title, String _message, String _okText, CancelCallback _okAction, String _cancelText, CancelCallback _cancelAction) {
        this.title = _title;
        this.message = _message;
        this.okText = _okText;
        this.okAction = _okAction;
        this.cancelText = _cancelText;
        this.cancelAction = _cancelAction;
    }

    public final void run() {
        // The cancel callback is passed in both of the callback positions that follow the cancel
        // text.
        new AlertDialog2(this.title, this.message, this.okText, this.okAction, this.cancelText, this.cancelAction, this.cancelAction, false, (byte) 0);
    }
}
