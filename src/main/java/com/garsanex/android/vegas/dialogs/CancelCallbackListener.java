/*
 * Cancel handler that dismisses the dialog it receives and then, if a callback was supplied,
 * notifies it, so the callback runs after the dialog has closed.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    private final CancelCallback callback;
    final AlertDialog2 owner;
    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        // A null callback is allowed, and cancellation then only dismisses the dialog.
        if (callback != null)
            callback.onCancelled();
    }

    CancelCallbackListener(AlertDialog2 owner, CancelCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
