/*
 * Listens under ActionRelocateBuilding and hides the menu on each notification, as
 * PlaceBuildingHandler does for ActionPlaceBuilding.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class RelocateBuildingHandler extends MessageBox
{
    final BuildMenu owner;

    RelocateBuildingHandler(BuildMenu buildMenu, String name)
    {
        super(name);
        owner = buildMenu;
    }

    @Override
    public final void onNotification(Object sender, Object data)
    {
        owner.hideMenu();
    }

}
