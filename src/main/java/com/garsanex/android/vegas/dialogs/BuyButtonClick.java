/*
 * Handles a tap on one product's buy button in the purchase window: when the network is available
 * and billing is supported, it starts a purchase of the stored product id. Otherwise it shows an
 * error alert. PurchaseDialog creates one instance per product button, and each instance shares
 * that dialog's purchasePending flag.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;
import android.view.View;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.billing.BillingHelper;

import org.cocos2d.g.c;

final class BuyButtonClick implements View.OnClickListener {
    final PurchaseDialog purchaseDialog;
    private final String productId;

    BuyButtonClick(PurchaseDialog purchaseDialog, String _productId) {
        this.purchaseDialog = purchaseDialog;
        this.productId = _productId;
    }

    public void onClick(View v) {
        // The flag is set before the checks and cleared on each of the three exits, so it is false
        // again once onClick returns.
        if (!this.purchaseDialog.purchasePending) {
            this.purchaseDialog.purchasePending = true;
            if (GameState.getInstance().isNetworkAvailable()) {
                Log.e("", "online");
                if (BillingHelper.getInstance().isBillingSupported()) {
                    BillingHelper.getInstance().purchase(this.productId);
                    this.purchaseDialog.purchasePending = false;
                    return;
                }
                AlertDialog2.showAlert(c.a.getString(R.string.error), "In-app billing is not supported. Update your Android Market application.", c.a.getString(R.string.buttonCloseText), null);
                this.purchaseDialog.purchasePending = false;
                return;
            }
            AlertDialog2.showAlert(c.a.getString(R.string.errorConnection), c.a.getString(R.string.networkErrorTextPurchaseWindow), c.a.getString(R.string.buttonCloseText), null);
            this.purchaseDialog.purchasePending = false;
        }
    }
}
