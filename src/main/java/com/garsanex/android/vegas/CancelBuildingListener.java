/*
 * Clears the warehouse selection when its notification arrives, so a later place notification no
 * longer removes a stored entry.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class CancelBuildingListener extends MessageBox
{
    final ShopData warehouse;
    
    CancelBuildingListener(ShopData warehouse, String msgName)
    {
        super(msgName);
        this.warehouse = warehouse;
    }
    @Override
    public final void onNotification(Object from, Object data)
    {
        warehouse.selectedIndex = ShopData.noIndex;
    }
}
