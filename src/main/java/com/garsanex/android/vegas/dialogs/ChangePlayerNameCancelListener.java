/*
 * Handles a cancelled change-name dialog. It tells the optional callback through onCancel, then
 * dismisses the dialog interface it was given.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class ChangePlayerNameCancelListener implements DialogInterface.OnCancelListener {
    final ChangePlayerNameDialog dialog;
    private final TextInputCallback callback;

    ChangePlayerNameCancelListener(ChangePlayerNameDialog changePlayerNameDialog,
            TextInputCallback textInputCallback) {
        dialog = changePlayerNameDialog;
        callback = textInputCallback;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        if (callback != null) {
            callback.onCancel();
        }
        // Dismisses the interface passed to onCancel, not the stored dialog field, so the listener
        // works on whichever dialog it was attached to.
        dialoginterface.dismiss();
    }
}
