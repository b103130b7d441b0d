package com.garsanex.android.vegas;

import java.util.Comparator;
import java.util.HashMap;

final class ItemOrderComparator
	implements Comparator
{

	private ItemOrderComparator(AchievementManager achievementmanager)
	{
		owner = achievementmanager;
	}

	ItemOrderComparator(AchievementManager achievementmanager, byte marker)
	{
		this(achievementmanager);
	}
	final AchievementManager owner;

	/**
	 * Sorts achievement ids ascending by "order"; for example, orders 3 and 7 give -4, so the
	 * first sorts earlier.
	 */
	@Override
	public int compare(Object obj1, Object obj2)
	{
		String klass1 = (String)obj1;
		String klass2 = (String)obj2;
		// Each id needs an info map with an Integer "order"; a missing map or key throws
		// NullPointerException.
		HashMap map1 = AchievementManager.getInstance().getAchievementInfo((String)klass1);
		HashMap map2 = AchievementManager.getInstance().getAchievementInfo((String)klass2);
		int order1 = ((Integer)map1.get("order")).intValue();
		int order2 = ((Integer)map2.get("order")).intValue();
		int res = order1 - order2;
		return res;
		
	}

}
