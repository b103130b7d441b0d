/*
 * Finishes taking a building out of the warehouse: when a placement succeeds while an entry is
 * selected, it marks the building placed and drops that stored entry.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

import java.util.HashMap;

final class PlaceBuildingListener extends MessageBox
{
    final ShopData warehouse;
    
    PlaceBuildingListener(ShopData warehouse, String msgName)
    {
        super(msgName);
        this.warehouse = warehouse;
    }
    @Override
    public final void onNotification(Object from, Object data)
    {
        HashMap message = (HashMap)data;
        if(warehouse.selectedIndex != ShopData.noIndex)
        {
            boolean placed = false;
            
            try
            {
                // A missing or non-Boolean value throws here, and the catch treats it as not
                // placed.
                placed = (Boolean)message.get("placed");
            }
            catch(Exception e)
            {
                placed = false;
            }
            
            int val1 = (Integer)message.get("state");
            // Only state 2 with placed true counts; any other result returns early and keeps the
            // selection.
            if(val1 != 2 || placed != true)
                return;
            
            Building bld = (Building)message.get("building");
            GameState.getInstance().setPlaced(bld, false);
            bld.updateTransform();
            
            int index = warehouse.selectedIndex;
            // The bound check skips removal when the selection points past the list, which
            // placeBuilding allows.
            if(index < warehouse.objects.size())
                warehouse.objects.remove(index);
            warehouse.selectedIndex = ShopData.noIndex;
        }
    }
}
