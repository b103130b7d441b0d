/*
 * Backs ResourceCache with a HashMap, so put replaces any entry under the same key and get returns
 * null for a key never put.
 */
package com.garsanex.android.vegas.platform.impl;

import com.garsanex.android.vegas.graphics.NodeCache;
import com.garsanex.android.vegas.platform.ResourceCache;

import java.util.HashMap;

public final class MapResourceCache implements ResourceCache {
	private HashMap entries = new HashMap();

	@Override
	public NodeCache get(String key) {
		return (NodeCache)entries.get(key);				
	}

	@Override
	public void put(final String key, final NodeCache entry) {
		entries.put(key, entry);				
	}
}
