/*
 * Collects the cell points of a road plan as IntPoint objects obtained from PoolFactory; addPoint
 * stores what PoolFactory.obtainPointCopy returns. Both range methods add every cell between the
 * bounds inclusively, swapping the bounds first so the cells are added in ascending order.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.util.PoolFactory;

import java.util.ArrayList;

public final class RoadPlan
{
    private ArrayList points = new ArrayList();

    public final ArrayList getPoints()
    {
        return this.points;
    }

    public final void addPoint(IntPoint p)
    {
        this.points.add(PoolFactory.obtainPointCopy(p));
    }

    public final void addPointAt(int x, int y)
    {
        this.points.add(PoolFactory.obtainPoint(x, y));
    }

    /**
     * Varies x at a fixed y; for example (3, 5, 2) adds the four points (2,3) through (5,3), and
     * equal bounds add one point.
     */
    public final void addVerticalRange(int y, int x1, int x2)
    {
        int temp;
        if (x2 <= x1)
        {
            temp = x1;
            x1 = x2;
            x2 = temp;
        }
        for (int x = x1; x <= x2; x++) {
            this.points.add(PoolFactory.obtainPoint(x, y));
        }
    }

    public final void addHorizontalRange(int x, int y1, int y2)
    {
        int temp;
        if (y2 <= y1)
        {
            temp = y1;
            y1 = y2;
            y2 = temp;
        }
        for (int y = y1; y <= y2; y++) {
            this.points.add(PoolFactory.obtainPoint(x, y));
        }
    }
}
