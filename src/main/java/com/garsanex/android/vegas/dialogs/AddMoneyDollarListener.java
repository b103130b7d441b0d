/*
 * Handles the dollar button of the add-money window. It dismisses that window and plays the click
 * sound, then hands over to the gold purchase screen.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class AddMoneyDollarListener implements View.OnClickListener {
    private final Dialog dialog;

    AddMoneyDollarListener(Dialog d) {
        dialog = d;
    }

    public final void onClick(View v) {
        // Dismissing first means the add-money window is already gone when the purchase screen is
        // requested.
        dialog.dismiss();
        SoundManager.playSound(R.raw.mouse_click);
        PurchaseDialog.showGoldPurchase();
    }
}
