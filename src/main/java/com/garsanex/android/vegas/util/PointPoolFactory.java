/*
 * Subclass of c whose a() creates a fresh IntPoint for PoolFactory's point pool.
 */
package com.garsanex.android.vegas.util;

import com.garsanex.android.vegas.map.IntPoint;

import org.cocos2d.utils.c.c;

final class PointPoolFactory extends c {

	@Override
	protected Object a() {
		return new IntPoint();
	}

}
