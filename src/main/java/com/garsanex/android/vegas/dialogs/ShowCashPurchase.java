/*
 * Builds the purchase window with the piastre products when run.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowCashPurchase implements Runnable {
    ShowCashPurchase() {
    }

    public void run() {
        new PurchaseDialog(false);
    }
}
