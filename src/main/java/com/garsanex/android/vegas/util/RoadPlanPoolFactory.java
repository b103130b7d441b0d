/*
 * Subclass of c whose a() creates a fresh RoadPlan for PoolFactory's road plan pool.
 */
package com.garsanex.android.vegas.util;

import com.garsanex.android.vegas.RoadPlan;

import org.cocos2d.utils.c.c;

final class RoadPlanPoolFactory extends c {

	@Override
	protected Object a() {
		return new RoadPlan();
	}

}
