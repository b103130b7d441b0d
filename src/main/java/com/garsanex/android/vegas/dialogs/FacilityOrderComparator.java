/*
 * Sorts building keys from highest to lowest "order" value, as read from BuildingCatalog.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.BuildingCatalog;

import java.util.Comparator;

final class FacilityOrderComparator implements Comparator
{
  final LevelUpDialog outer;

  /**
   * The held LevelUpDialog plays no part in the comparison, because compareOrder is static.
   */
  private FacilityOrderComparator(LevelUpDialog paramLevelUpDialog)
  {
    outer = paramLevelUpDialog;
  }

  /**
   * The byte argument is ignored; it only forwards to the private constructor.
   */
  FacilityOrderComparator(LevelUpDialog paramLevelUpDialog, byte paramByte)
  {
    this(paramLevelUpDialog);
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    // The comparator is raw, so any element that is not a String fails this cast.
    return compareOrder((String)paramObject1, (String)paramObject2);
  }

  /**
   * Any lookup failure, such as a missing entry, a missing "order" key or a non-Integer value, is
   * swallowed and counts as order 0. The result is second minus first, so a key with order 5 sorts
   * ahead of one with order 3: compare(3, 5) returns 2.
   */
  private static int compareOrder(String paramString1, String paramString2)
  {
    int i = 0;
    BuildingCatalog localBuildingCatalog = BuildingCatalog.getInstance();
    int j = 0;
    try
    {
      j = ((Integer)localBuildingCatalog.getBuildingInfo(paramString1).get("order")).intValue();
    }
    catch (Exception localException1)
    {
    }
    try
    {
      i = ((Integer)localBuildingCatalog.getBuildingInfo(paramString2).get("order")).intValue();
    }
    catch (Exception localException2)
    {
    }
    return i - j;
  }
}
