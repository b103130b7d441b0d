/*
 * A Runnable that holds the seven arguments for an AlertDialog2 and builds the dialog when run.
 * The caller picks the thread or queue that runs it.
 */
package com.garsanex.android.vegas.dialogs;

final class AlertDialogCreateTask implements Runnable {

    private final String title;
    private final String message;
    private final String confirmText;
    private final CancelCallback confirmCallback;
    private final String cancelText;
    private final CancelCallback cancelCallback;
    private final CancelCallback extraCallback;

    AlertDialogCreateTask(String title, String message, String confirmText, CancelCallback confirmCallback, String cancelText, CancelCallback cancelCallback, CancelCallback extraCallback) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.confirmCallback = confirmCallback;
        this.cancelText = cancelText;
        this.cancelCallback = cancelCallback;
        this.extraCallback = extraCallback;
    }

    @Override
    public final void run() {
        // The new AlertDialog2 is not kept. Whatever its constructor does with these arguments
        // plus false and (byte) 0 is the task's whole effect.
        new AlertDialog2(title, message, confirmText, confirmCallback, cancelText, cancelCallback, extraCallback, false, (byte) 0);
    }
}
