/*
 * Maps string keys to NodeCache entries through a get and put pair.
 */
package com.garsanex.android.vegas.platform;

import com.garsanex.android.vegas.graphics.NodeCache;

public interface ResourceCache {
	NodeCache get(final String key);
	void put(final String key, final NodeCache entries);
}
