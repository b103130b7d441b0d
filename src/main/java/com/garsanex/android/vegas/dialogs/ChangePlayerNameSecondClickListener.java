/*
 * Handler for the dialog's second button. It behaves like the close button: it reports onDismiss
 * to a non-null callback and dismisses the dialog without reading the entered text.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ChangePlayerNameSecondClickListener implements View.OnClickListener {
    final ChangePlayerNameDialog dialog;
    private final TextInputCallback callback;

    ChangePlayerNameSecondClickListener(ChangePlayerNameDialog changePlayerNameDialog,
            TextInputCallback textInputCallback) {
        dialog = changePlayerNameDialog;
        callback = textInputCallback;
    }

    public final void onClick(View view) {
        if (callback != null) {
            callback.onDismiss();
        }
        dialog.dialog.dismiss();
    }
}
