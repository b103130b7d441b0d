package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

/**
 * Class for making building-based changes to the panel
 */
final class ActionBuildingHandler extends MessageBox
{
    final BuildPanel panel;

    ActionBuildingHandler(BuildPanel buildPanel, String name)
    {
        super(name);
        panel = buildPanel;
    }

    /**
     * Switches the panel to building placement and shows it.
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
     * @see ActionRoadHandler
     * @see BuildPanel
     */
    @Override
    public final void onNotification(Object source, Object data)
    {
        org.cocos2d.g.c.h();
        // Despite the name, this holds the fixed buildText string, not a cost.
        String cost = org.cocos2d.g.c.b().getString(R.string.buildText);
        // Cleared so BuildCostUpdater cannot overwrite the build text when the counter changes.
        panel.destroyMode = false;
        panel.costLabel.a((CharSequence) cost);
        panel.showPanel();
    }
}
