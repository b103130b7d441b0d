/*
 * Click handler that closes a dialog for AlertDialog2. It clears the static showing flag,
 * dismisses the dialog and then runs the optional cancel callback, so the callback sees the dialog
 * already closed.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final AlertDialog2 owner;
    private final Dialog dialog;
    private final CancelCallback callback;

    DialogDismissClickListener(AlertDialog2 owner, Dialog dialog, CancelCallback callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog2.showing = false;
        dialog.dismiss();
        if (callback != null) callback.onCancelled();
    }
}
