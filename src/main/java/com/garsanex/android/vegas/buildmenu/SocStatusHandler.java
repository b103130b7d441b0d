/*
 * On each NotificationSocStatusChanged it re-reads isBlogUpdated from the social state and sets
 * owner.infoBadge to match. Because actionShowBlog clears that flag, the badge stays hidden until
 * the state reports news again.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;

final class SocStatusHandler extends MessageBox
{
    final BuildMenu owner;

    SocStatusHandler(BuildMenu buildMenu, String name)
    {
        super(name);
        owner = buildMenu;
    }

    @Override
    public final void onNotification(Object sender, Object data)
    {
        boolean hasNews = GameState.getInstance().getSocial().isBlogUpdated();
        owner.infoBadge.d(hasNews);
    }

}
