/*
 * Deferred constructor call for TextInputDialog: holds the five arguments given to show and builds
 * the dialog, which shows itself, when the posted runnable runs. Nothing is checked here, so null
 * arguments pass straight to the constructor's hide-on-null rules.
 */
package com.garsanex.android.vegas.dialogs;

final class TextInputDialogTask implements Runnable {
    private final String title;
    private final String message;
    private final String caption;
    private final String hint;
    private final TextInputCallback callback;

    @Override
    public final void run() {
        new TextInputDialog(title, message, caption, hint, callback);
    }

    TextInputDialogTask(String title, String message, String caption, String hint, TextInputCallback callback) {
        this.title = title;
        this.message = message;
        this.caption = caption;
        this.hint = hint;
        this.callback = callback;
    }
}
