/*
 * Close-button handler for the change-name dialog. It reports onDismiss to the callback when one
 * was given, then dismisses the wrapped Dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ChangePlayerNameCloseClickListener implements View.OnClickListener {
    final ChangePlayerNameDialog dialog;
    private final TextInputCallback callback;

    ChangePlayerNameCloseClickListener(ChangePlayerNameDialog changePlayerNameDialog,
            TextInputCallback textInputCallback) {
        dialog = changePlayerNameDialog;
        callback = textInputCallback;
    }

    public final void onClick(View view) {
        if (callback != null) {
            callback.onDismiss();
        }
        // Uses dismiss, not cancel, so ChangePlayerNameCancelListener does not run and onCancel is
        // not reported.
        dialog.dialog.dismiss();
    }
}
