/*
 * Closes the given dialog, plays the click sound and then asks PurchaseDialog to open the cash
 * purchase window.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CloseDialogClick implements View.OnClickListener {
    private final Dialog dialog;

    CloseDialogClick(Dialog _dialog) {
        this.dialog = _dialog;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
        SoundManager.playSound(R.raw.mouse_click);
        // Does nothing if a purchase window is already opening, because showCashPurchase checks
        // isOpening first.
        PurchaseDialog.showCashPurchase();
    }
}
