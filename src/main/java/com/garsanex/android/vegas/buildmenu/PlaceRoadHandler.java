/*
 * Listens under ActionPlaceRoad, which actionPlaceRoad itself posts, and hides the menu for that
 * action.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class PlaceRoadHandler extends MessageBox
{
    final BuildMenu owner;

    PlaceRoadHandler(BuildMenu buildMenu, String name)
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
