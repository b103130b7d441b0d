/*
 * Outcome hooks for TextInputDialog: confirm receives the typed text, while close, the second
 * button and cancel receive no data.
 */
package com.garsanex.android.vegas.dialogs;

public interface TextInputCallback {
    void onCancel();

    void onConfirm(String text);

    void onDismiss();
}
