/*
 * Listens under the ActionPlaceBuilding name BuildMenu gives it and hides the menu on each
 * notification, ignoring the sender and data.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class PlaceBuildingHandler extends MessageBox
{
    final BuildMenu owner;

    PlaceBuildingHandler(BuildMenu buildMenu, String name)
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
