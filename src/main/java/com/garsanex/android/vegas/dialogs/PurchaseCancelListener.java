/*
 * Listens for the purchase window being cancelled and hands a PurchaseCancelTask to c.h().e().a,
 * so the click sound plays from that task.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class PurchaseCancelListener implements DialogInterface.OnCancelListener {
    final PurchaseDialog purchaseDialog;

    PurchaseCancelListener(PurchaseDialog purchaseDialog) {
        this.purchaseDialog = purchaseDialog;
    }

    public void onCancel(DialogInterface unused) {
        c.h().e().a(new PurchaseCancelTask(this));
    }
}
