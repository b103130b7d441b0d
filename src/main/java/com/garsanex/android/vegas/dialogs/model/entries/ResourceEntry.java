/*
 * Wraps one resource key as a shop entry whose icon comes from the config's resource table and
 * whose count is read live from the resource store; activating it does nothing.
 */
package com.garsanex.android.vegas.dialogs.model.entries;

import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.shop.model.ShopEntry;

import java.util.HashMap;

/**
 * A resource the player holds, shown with its current amount.
 */
public final class ResourceEntry extends ShopEntry {

	public ResourceEntry(String key) {
		name = key;
		// A key absent from the resources config makes this chain throw NullPointerException.
		iconName = (String) ((HashMap) ConfigManager.getInstance().getResources().get(key)).get("icon");
	}

	public final long getCount() {
		return GameState.getInstance().getResourceStore().getAmount(name);
	}

	public final boolean isResource() {
		return true;
	}

	public final void activate() {
	}

	public final String getTitle() {
		return title;
	}

	public final String getDescription() {
		return null;
	}
}
