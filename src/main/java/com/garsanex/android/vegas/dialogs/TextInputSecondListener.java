/*
 * Second-button handler for TextInputDialog: like TextInputCloseListener, it sends onDismiss to a
 * non-null callback before dismissing, so a callback cannot tell the two buttons apart.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class TextInputSecondListener implements View.OnClickListener {
    final TextInputDialog owner;
    private final TextInputCallback callback;

    @Override
    public final void onClick(View v) {
        if (callback != null)
            callback.onDismiss();
        owner.dialog.dismiss();
    }

    TextInputSecondListener(TextInputDialog owner, TextInputCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
