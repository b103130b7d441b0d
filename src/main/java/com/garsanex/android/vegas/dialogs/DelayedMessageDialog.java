/*
 * Runnable that carries an alert's title, text, button text and callback, so that the alert can be
 * created later by whoever runs it.
 */
package com.garsanex.android.vegas.dialogs;

final class DelayedMessageDialog implements Runnable {
    private final String title;
    private final String text;
    private final String buttonText;
    private final CancelCallback callback;

    DelayedMessageDialog(String t, String msg, String button, CancelCallback cb) {
        title = t;
        text = msg;
        buttonText = button;
        callback = cb;
    }

    public final void run() {
        // The same callback fills both callback arguments of AlertDialog2.
        new AlertDialog2(title, text, null, null, buttonText, callback, callback, false, (byte) 0);
    }
}
