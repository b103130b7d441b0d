package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameBuildingController;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.TutorialManager;

import java.util.HashMap;

/**
 * Handle building placement notifications.
 *
 * @see NotifyRoadHandler
 * @see BuildPanel
 */
final class NotifyBuildingHandler extends MessageBox
{
    final BuildPanel panel;

    NotifyBuildingHandler(BuildPanel buildPanel, String name)
    {
        super(name);
        panel = buildPanel;
    }

    /**
     * Handle a building placement notification.
     *
     * @param source not used
     * @param data a map whose "state" entry tells the placement state
     *
     * @see NotifyRoadHandler
     */
    @Override
    public final void onNotification(Object source, Object data)
    {
        HashMap contextual = (HashMap) data;
        // The "state" entry must be present and an Integer, or unboxing throws.
        int state = (Integer) contextual.get("state");
        int step = TutorialManager.getInstance().getStep();
        switch(state)
        {
            // Invalid location: disables the ok button; in the tutorial build steps
            // the building being placed is passed to the game map.
            case 0:
                panel.okButton.a(false);
                // Uses the same tutorial step set as BuildPanel.actionPlaceOk; keep them matching.
                if((step == 12 || step == 16 || step == 4 || step == 2 || step == 20) && GameBuildingController.getInstance().getMode() == 3)
                    GameState.getInstance().getGameMap().focusBuilding(GameBuildingController.getInstance().getPlacingBuilding());
                break;

            // Valid location: enables the ok button and updates the tutorial highlight.
            case 1:
                panel.okButton.a(true);
                panel.placeBuildingAtCursor();
                break;

            // Hides the build panel.
            case 2:
                // State 2 hides the panel without changing the ok button. Any other state is
                // ignored.
                panel.hidePanel();
                break;

            default:
                break;
        }
    }
}
