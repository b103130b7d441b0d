/*
 * Builds the purchase window with the dollar products when run.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowGoldPurchase implements Runnable {
    ShowGoldPurchase() {
    }

    public void run() {
        new PurchaseDialog(true);
    }
}
