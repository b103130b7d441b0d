/*
 * Building that cannot be selected, dragged, upgraded, repaired or collected from, and that does
 * not block. Every query reports false or zero, and its size is one. Because isFree is false,
 * ShopData.canStore refuses it, so it cannot go into the warehouse.
 */
package com.garsanex.android.vegas;

public final class NonInteractiveBuilding extends Building
{
    public NonInteractiveBuilding(CityMapLayer cityLayer, String file)
    {
        super(cityLayer, file);
    }
    
    @Override
    public final boolean isReadyToProfit()
    {
        return false;
    }
    @Override
    public final boolean isSelectable()
    {
        return false;
    }
    @Override
    public final boolean canUpgradeNow()
    {
        return false;
    }
    @Override
    public final boolean isUnderRepair()
    {
        return false;
    }
    @Override
    public final int getRepairMaxLevel()
    {
        return 0;
    }
    @Override
    public final int getRepairCost()
    {
        return 0;
    }
    @Override
    public final boolean canCollectCash()
    {
        return false;
    }
    @Override
    public final boolean isDraggable()
    {
        return false;
    }
    @Override
    public final boolean isBlocking()
    {
        return false;
    }
    @Override
    public final boolean isFree()
    {
        return false;
    }
    @Override
    public final int getSize()
    {
        return 1;
    }
}
