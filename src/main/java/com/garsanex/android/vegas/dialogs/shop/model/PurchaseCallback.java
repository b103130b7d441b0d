/*
 * Purchase completion hook; WarehouseEntry uses it to append a buyable cell.
 */
package com.garsanex.android.vegas.dialogs.shop.model;

public interface PurchaseCallback {
	void onPurchased(int count);
}
