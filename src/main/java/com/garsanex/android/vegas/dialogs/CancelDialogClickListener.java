/*
 * Cancels the GiftsDialog's dialog on click, so a cancel listener set on that dialog then runs.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        owner.dialog.cancel();
    }

    final GiftsDialog owner;

    CancelDialogClickListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }
}
