/*
 * Buy-button callback for the sale dialog that starts a BillingHelper purchase of the in-app code
 * captured at construction. SaleMoneyEvent receives the outcome as a BillingListener.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.billing.BillingHelper;
import com.garsanex.android.vegas.dialogs.ActionCallback;

final class SalePurchaseCallback
implements ActionCallback {
    private final String inappCode;
    final SaleMoneyEvent event;

    SalePurchaseCallback(SaleMoneyEvent saleMoneyEvent, String code) {
        this.event = saleMoneyEvent;
        this.inappCode = code;
    }

    @Override
    public final void onAction() {
        BillingHelper.getInstance().purchase(this.inappCode);
    }
}
