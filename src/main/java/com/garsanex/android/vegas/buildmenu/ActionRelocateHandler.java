package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

/**
 * Switches a {@link BuildPanel} to relocate mode.
 *
 * @see BuildPanel
 */
final class ActionRelocateHandler extends MessageBox
{
    /**
     * Panel to switch to relocate mode.
     */
    final BuildPanel panel;

    /**
     * @param buildPanel panel to switch to relocate mode
     * @param name name of the notification handled
     */
    ActionRelocateHandler(BuildPanel buildPanel, String name)
    {
        super(name);
        panel = buildPanel;
    }

    /**
     * Switches the panel to relocate mode and shows it.
     *
     * Sets destroy mode to false and changes the displayed string on the
     * panel to the "relocateText" text. Then the panel is shown.
     *
     * @param source not used
     * @param data not used
     *
     * @see BuildPanel#destroyMode
     * @see BuildPanel#costLabel
     */
    @Override
    public final void onNotification(Object source, Object data)
    {
        org.cocos2d.g.c.h();
        String s = org.cocos2d.g.c.b().getString(R.string.relocateText);
        // Without this, BuildCostUpdater would replace relocateText with a cost whenever the
        // counter changed.
        panel.destroyMode = false;
        panel.costLabel.a((CharSequence) s);
        panel.showPanel();
    }
}
