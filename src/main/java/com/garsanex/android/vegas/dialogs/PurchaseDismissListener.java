/*
 * On any dismissal, cancel included, it unregisters the purchase window from BillingHelper and
 * hands a PurchaseDismissTask to c.h().e().a. That task clears PurchaseDialog.isOpening.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import com.garsanex.android.vegas.billing.BillingHelper;

import org.cocos2d.g.c;

final class PurchaseDismissListener implements DialogInterface.OnDismissListener {
    private final PurchaseDialog purchase;
    final PurchaseDialog purchaseDialog;

    PurchaseDismissListener(PurchaseDialog purchaseDialog, PurchaseDialog _purchase) {
        this.purchaseDialog = purchaseDialog;
        this.purchase = _purchase;
    }

    public void onDismiss(DialogInterface unused) {
        // Removing the listener first stops billing callbacks from reaching a window that has
        // closed.
        BillingHelper.getInstance().removeListener(this.purchase);
        c.h().e().a(new PurchaseDismissTask(this));
    }
}
