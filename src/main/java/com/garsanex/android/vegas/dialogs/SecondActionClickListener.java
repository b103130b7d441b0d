/*
 * Click handler that opens the cash purchase dialog through the static
 * PurchaseDialog.showCashPurchase call.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PurchaseDialog.showCashPurchase();
    }

    final GiftsDialog owner;

    SecondActionClickListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }
}
