package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

/**
 * handles road placement notifications
 */
final class NotifyRoadHandler extends MessageBox
{
    final BuildPanel panel;

    NotifyRoadHandler(BuildPanel buildPanel, String name)
    {
        super(name);
        panel = buildPanel;
    }

    /**
     * Handle road placement notifications.
     *
     * Enables the "ok" button when the placement is valid and disables it
     * otherwise, then updates the tutorial highlight.
     *
     * @param source not used
     * @param data an Integer, 1 when the placement is valid, 0 when it is not
     *
     * @see NotifyBuildingHandler
     * @see BuildPanel#okButton
     */
    @Override
    public final void onNotification(Object source, Object data)
    {
        // data must be a non-null Integer, or unboxing or the cast throws. Values other than 0 and
        // 1 leave the button as it was.
        int placeble = (Integer) data;
        switch(placeble)
        {
            case 0:
                panel.okButton.a(false);
                break;

            case 1:
                panel.okButton.a(true);
                break;
        }
        // Runs for every value, unlike NotifyBuildingHandler, which moves the highlight only when
        // the placement is valid.
        panel.placeBuildingAtCursor();
    }
}
