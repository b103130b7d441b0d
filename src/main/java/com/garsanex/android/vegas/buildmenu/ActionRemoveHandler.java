/*
 * On its notification, sets the BuildPanel's destroyMode, puts the destroy-cost text formatted
 * with 0 on costLabel, then shows the panel.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

final class ActionRemoveHandler extends MessageBox
{
    final BuildPanel panel;

    ActionRemoveHandler(BuildPanel buildPanel, String name)
    {
        super(name);
        panel = buildPanel;
    }

    @Override
    public final void onNotification(Object obj, Object localObj)
    {
        org.cocos2d.g.c.h();
        // BuildCostUpdater replaces this 0 once the extra counter differs from the panel's
        // lastCost.
        String s = String.format(org.cocos2d.g.c.b().getString(R.string.destroyCostText), 0);
        panel.destroyMode = true;
        panel.costLabel.a((CharSequence) s);
        panel.showPanel();
    }
}
