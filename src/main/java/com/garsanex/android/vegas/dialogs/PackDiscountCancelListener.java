/*
 * Click listener for the pack discount dialog's cancel button. It calls the dialog's close(),
 * which stops the countdown, plays the click sound, clears the active flag and dismisses the
 * dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class PackDiscountCancelListener implements View.OnClickListener {

    final PackDiscountDialog dialog;

    PackDiscountCancelListener(PackDiscountDialog packDialog) {
        dialog = packDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.close();
    }
}
