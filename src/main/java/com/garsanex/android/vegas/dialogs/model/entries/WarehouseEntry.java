package com.garsanex.android.vegas.dialogs.model.entries;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.ShopData;
import com.garsanex.android.vegas.dialogs.WarehouseDialog;
import com.garsanex.android.vegas.dialogs.shop.model.PurchaseCallback;
import com.garsanex.android.vegas.shop.model.ShopEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Warehouse cell index: a stored building (placed on activate), a free cell, or a cell to buy.
 */
public final class WarehouseEntry extends ShopEntry implements PurchaseCallback {
	private final ArrayList cells;
	private final int index;

	public WarehouseEntry(ArrayList cells, int index) {
		this.cells = cells;
		this.index = index;
		ArrayList objects = GameState.getInstance().getWarehouse().getObjects();
		if (index < objects.size()) {
			name = (String) ((HashMap) objects.get(index)).get("name");
			iconName = (String) BuildingCatalog.getInstance().getBuildingInfo(name).get("icon");
		}
	}

	public final void activate() {
		ShopData warehouse = GameState.getInstance().getWarehouse();
		if (index < warehouse.getObjects().size())
			warehouse.placeBuilding(index);
		else if (index >= warehouse.getCapacity())
			warehouse.buyCell(this);
	}

	/**
	 * The bought cell turns free, so one more cell to buy is appended.
	 */
	public final void onPurchased(int count) {
		cells.add(new WarehouseEntry(cells, cells.size()));
		WarehouseDialog.refreshAdapter();
	}

	public final String getTitle() {
		return title;
	}

	public final String getDescription() {
		return null;
	}
}
