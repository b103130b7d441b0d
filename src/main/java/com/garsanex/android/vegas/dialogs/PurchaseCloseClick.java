/*
 * Handles the close button by cancelling rather than dismissing, so both the cancel listener and
 * the dismiss listener of the purchase window run.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class PurchaseCloseClick implements View.OnClickListener {
    final PurchaseDialog purchaseDialog;

    PurchaseCloseClick(PurchaseDialog purchaseDialog) {
        this.purchaseDialog = purchaseDialog;
    }

    public void onClick(View unused) {
        this.purchaseDialog.dialog.cancel();
    }
}
