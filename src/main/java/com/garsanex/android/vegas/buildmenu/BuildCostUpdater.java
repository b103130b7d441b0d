package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

/**
 * Class for updating the cost displayed on a {@link BuildPanel}
 *
 * Scheduled by BuildPanel to refresh the cost shown on the panel.
 * 
 * @see BuildPanel
 */
final class BuildCostUpdater implements org.cocos2d.a.i
{
    final BuildPanel panel;

    BuildCostUpdater(BuildPanel buildPanel)
    {
        panel = buildPanel;
    }

    /**
     * Update the displayed cost when the panel is in destroy mode and the cost changed.
     *
     * @see BuildPanel#costLabel
     */
    @Override
    public final void a(float f)
    {
        int i = GameState.getInstance().getExtraCounter();
        // Writes only in destroy mode and only when the counter has changed. For example, counter
        // 3 with lastCost 3 skips the write.
        if(panel.destroyMode && panel.lastCost != i)
        {
            int j;
            // A locked map shows the same number through buildCostText instead.
            if(GameState.getInstance().isMapLocked())
                j = R.string.buildCostText;
            else
                j = R.string.destroyCostText;
            org.cocos2d.g.c.h();
            String s = String.format(org.cocos2d.g.c.b().getString(j), new Object[] {
                Integer.valueOf(i)
            });
            panel.lastCost = i;
            panel.costLabel.a((CharSequence) s);
        }
    }
}
