package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

/**
 * Registered by BuildPanel for ActionPlaceRoad; it sets the same buildText that
 * ActionBuildingHandler uses.
 */
final class ActionRoadHandler extends MessageBox
{
    final BuildPanel panel;

    ActionRoadHandler(BuildPanel buildPanel, String name)
    {
        super(name);
        panel = buildPanel;
    }

    /**
     * Switches the panel to road placement and shows it.
     *
     * <br/>
     * Internal State Changes fo <code>panel</code> include
     * <ul>
     * <li><code>destroyMode</code> becomes <code>false</code></li>
     * <li><code>costLabel</code> shows the "buildText" string</li>
     * </ul>
     *
     * @param source not used
     * @param data not used
     *
     * @see ActionBuildingHandler
     * @see BuildPanel
     */
    @Override
    public final void onNotification(Object source, Object data)
    {
        org.cocos2d.g.c.h();
        String showString = org.cocos2d.g.c.b().getString(R.string.buildText);
        // Cleared so BuildCostUpdater stops replacing the text with a cost.
        panel.destroyMode = false;
        panel.costLabel.a((CharSequence) showString);
        panel.showPanel();
    }
}
