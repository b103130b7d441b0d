/*
 * Builds the resource tab's list anew on each call from the resource store, so it reflects the
 * amounts held at that moment.
 */
package com.garsanex.android.vegas.shop.model.entries;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.model.entries.ResourceEntry;
import com.garsanex.android.vegas.shop.model.ItemSource;

import java.util.ArrayList;

/**
 * Warehouse tab 1: one entry per resource the player holds.
 */
public final class SecondaryEntry implements ItemSource {

	public final ArrayList getItems() {
		ArrayList items = new ArrayList();
		ResourceStore store = GameState.getInstance().getResourceStore();
		// Zero or negative amounts are skipped; an empty result makes the tab click listener show
		// its empty view.
		for (Object key : store.getKeys())
			if (store.getAmount((String) key) > 0)
				items.add(new ResourceEntry((String) key));
		return items;
	}
}
