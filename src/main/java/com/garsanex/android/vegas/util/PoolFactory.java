/*
 * Static entry points that take IntPoint and RoadPlan objects from two shared c instances through
 * b(); the a() overrides in PointPoolFactory and RoadPlanPoolFactory create new instances of each
 * type.
 */
package com.garsanex.android.vegas.util;

import com.garsanex.android.vegas.RoadPlan;
import com.garsanex.android.vegas.map.IntPoint;

import org.cocos2d.utils.c.c;

public final class PoolFactory {

	private static final c pointPool = new PointPoolFactory();
	private static final c roadPlanPool = new RoadPlanPoolFactory();
	
	/**
	 * Both coordinates are set, so the result holds the given x and y whatever values the object
	 * returned by b() carried.
	 */
	public static IntPoint obtainPoint(final int x, final int y) {
		final IntPoint p = (IntPoint)pointPool.b();
		p.x = x;
		p.y = y;
		return p;
	}
	
    /**
     * Copies other's coordinates into a point taken from the pool; other is only read, never kept.
     */
    public static IntPoint obtainPointCopy(final IntPoint other) {
    	final IntPoint p = (IntPoint)pointPool.b();
    	p.x = other.x;
    	p.y = other.y;
    	return  p;
    }
    
    public static RoadPlan obtainRoadPlan() {  	
        return ((RoadPlan)roadPlanPool.b());
    }
}
