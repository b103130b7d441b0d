/*
 * Listens under ActionPlaceOk and brings the menu back, animated, on each notification, like
 * PlaceCancelHandler.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class PlaceOkHandler extends MessageBox
{
    final BuildMenu owner;

    PlaceOkHandler(BuildMenu buildMenu, String name)
    {
        super(name);
        owner = buildMenu;
    }

    @Override
    public final void onNotification(Object sender, Object data)
    {
        owner.showMenu(true);
    }

}
