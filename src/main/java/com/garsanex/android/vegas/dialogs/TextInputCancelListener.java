/*
 * Dialog cancel handler for TextInputDialog: calls the callback's onCancel when a callback exists,
 * then dismisses.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class TextInputCancelListener implements DialogInterface.OnCancelListener {
    final TextInputDialog owner;
    private final TextInputCallback callback;

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel();
        }
        // The callback runs before dismiss, while the dialog is still showing.
        dialog.dismiss();
    }

    TextInputCancelListener(TextInputDialog owner, TextInputCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
