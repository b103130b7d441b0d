package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

/**
 * Cancels the current action of a {@link BuildPanel}.
 *
 * This calls {@link BuildPanel#actionPlaceCancel} to perform the actual cancellation.
 *
 * @see BuildPanel
 */
final class ActionCancelHandler extends MessageBox
{
    /**
     * Panel whose action is cancelled.
     */
    final BuildPanel panel;

    /**
     * @param buildpanel panel whose action is cancelled
     * @param s name of the notification handled
     */
    ActionCancelHandler(BuildPanel buildpanel, String s)
    {
        super(s);
        panel = buildpanel;
    }

    /**
     * Cancels the panel's current action.
     *
     * @param obj passed on to {@link BuildPanel#actionPlaceCancel}
     * @param localObj not used
     * 
     * @see BuildPanel#actionPlaceCancel  
     */
    @Override
    public final void onNotification(Object obj, Object localObj)
    {
        // actionPlaceCancel ignores its argument. The call still plays the click, posts
        // ActionPlaceCancel and hides the panel, and in the tutorial build steps it also clears
        // the highlight.
        panel.actionPlaceCancel(obj);
    }
}
