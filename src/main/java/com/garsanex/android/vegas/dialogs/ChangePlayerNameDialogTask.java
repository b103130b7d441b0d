/*
 * Holds the change-name dialog arguments captured by showChangePlayerName. When run, it constructs
 * ChangePlayerNameDialog with them, which builds and shows the dialog. Each run shows one more
 * dialog.
 */
package com.garsanex.android.vegas.dialogs;

final class ChangePlayerNameDialogTask implements Runnable {
    private final String title;
    private final String caption;
    private final String text;
    private final String hint;
    private final String value;
    private final int cost;
    private final TextInputCallback callback;

    ChangePlayerNameDialogTask(final String title, final String caption, final String text,
            final String hint, final String value,
            final int cost, final TextInputCallback callback) {
        this.title = title;
        this.caption = caption;
        this.text = text;
        this.hint = hint;
        this.value = value;
        this.cost = cost;
        this.callback = callback;
    }

    public final void run() {
        // Field order matters here: text is passed as the description and value as the prefilled
        // edit text.
        new ChangePlayerNameDialog(title, caption, text, hint, value, cost, callback,
                (byte) 0);
    }
}
