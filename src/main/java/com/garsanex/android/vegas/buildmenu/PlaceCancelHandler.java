/*
 * Listens under ActionPlaceCancel and brings the menu back, animated, on each notification, after
 * one of the hiding handlers has run.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class PlaceCancelHandler extends MessageBox
{
    final BuildMenu owner;

    PlaceCancelHandler(BuildMenu buildMenu, String name)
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
