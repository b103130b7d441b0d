/*
 * Close-button handler for TextInputDialog: reports onDismiss, not onCancel, to a non-null
 * callback and then dismisses, so the typed text is discarded.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class TextInputCloseListener implements View.OnClickListener {
    final TextInputDialog owner;
    private final TextInputCallback callback;

    @Override
    public final void onClick(View v) {
        if (callback != null)
            callback.onDismiss();
        owner.dialog.dismiss();
    }

    TextInputCloseListener(TextInputDialog owner, TextInputCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
