/*
 * Observer on building purchases that calls the static SaleSetEvent.refresh for each notification,
 * ignoring both arguments and the stored event.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class SaleMoneyTaskCallback extends MessageBox {
	final SaleSetEvent owner;

	SaleMoneyTaskCallback(SaleSetEvent saleMoneyEvent2, String str) {
		super(str);
		this.owner = saleMoneyEvent2;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
        SaleSetEvent.refresh();
    }
}
