/*
 * Holds two item sources in fixed order, a PrimaryEntry at index 0 and a SecondaryEntry at index
 * 1, and returns them by index.
 */
package com.garsanex.android.vegas.shop.model;

import com.garsanex.android.vegas.shop.model.entries.PrimaryEntry;
import com.garsanex.android.vegas.shop.model.entries.SecondaryEntry;

import java.util.ArrayList;

public final class ItemRegistry {

	private static int[] slots;

	private static int instanceCount = 0;

	ArrayList items;

	public ItemRegistry() {
		this.items = new ArrayList();

		PrimaryEntry primary = new PrimaryEntry();
		this.items.add(primary);

		SecondaryEntry secondary = new SecondaryEntry();
		this.items.add(secondary);
	}

	public final ItemSource getItem(int index) {
		// Any index other than 0 or 1 throws IndexOutOfBoundsException.
		return (ItemSource) this.items.get(index);
	}

	static {
		slots = new int[2];
	}
}
