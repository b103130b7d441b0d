/*
 * Cancel-button callback for the sale dialog; pressing it forwards to the SaleMoneyEvent's
 * confirmIgnore.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.dialogs.ActionCallback;

final class SaleCancelCallback
implements ActionCallback {
    final SaleMoneyEvent event;

    SaleCancelCallback(SaleMoneyEvent saleMoneyEvent) {
        this.event = saleMoneyEvent;
    }

    @Override
    public final void onAction() {
        this.event.confirmIgnore();
    }
}
