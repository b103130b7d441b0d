package com.garsanex.android.vegas.shop.model.entries;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.model.entries.WarehouseEntry;
import com.garsanex.android.vegas.shop.model.ItemSource;

import java.util.ArrayList;

/**
 * Warehouse tab 0: one entry per cell (stored buildings, then free cells) and the next cell to buy.
 */
public final class PrimaryEntry implements ItemSource {

	public final ArrayList getItems() {
		ArrayList items = new ArrayList();
		int capacity = GameState.getInstance().getWarehouse().getCapacity();
		for (int i = 0; i <= capacity; i++)
			items.add(new WarehouseEntry(items, i));
		return items;
	}
}
