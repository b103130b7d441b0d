/*
 * Cancel callback that opens the gold purchase dialog whenever onCancelled is called.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;

final class ResetListener implements CancelCallback {
	final CityMapLayer owner;

	ResetListener(CityMapLayer parent) {
		this.owner = parent;
	}

	@Override
	public void onCancelled() {
		PurchaseDialog.showGoldPurchase();
	}
}
