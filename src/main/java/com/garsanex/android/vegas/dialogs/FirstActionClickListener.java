/*
 * Click handler that opens the gold purchase dialog through the static
 * PurchaseDialog.showGoldPurchase call.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PurchaseDialog.showGoldPurchase();
    }

    final GiftsDialog owner;

    FirstActionClickListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }
}
