/*
 * Captures the arguments of a two-button confirmation and, when run, constructs an AlertDialog2
 * from them with no neutral callback.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowConfirmTask implements Runnable {
    private final boolean cancelable;
    private final String okText;
    private final CancelCallback okCallback;
    private final CancelCallback neutralCallback;
    private final String cancelText;
    private final CancelCallback cancelCallback;
    private final String text;
    private final String caption;
    
    ShowConfirmTask(String caption, String text, String okText, CancelCallback ok, String cancelText, CancelCallback cancel) {
        this.caption = caption;
        this.text = text;
        this.okText = okText;
        this.okCallback = ok;
        this.cancelText = cancelText;
        // The neutral callback is fixed to null and cancelable to true; the cancel argument is
        // stored as cancelCallback, which AlertDialog2 receives after the neutral slot.
        this.neutralCallback = null;
        this.cancelCallback = cancel;
        this.cancelable = true;
    }
    
    @Override
    public final void run() {
        new AlertDialog2(this.caption, this.text, this.okText, this.okCallback, this.cancelText, this.neutralCallback, this.cancelCallback, this.cancelable, (byte) 0);
    }
}
