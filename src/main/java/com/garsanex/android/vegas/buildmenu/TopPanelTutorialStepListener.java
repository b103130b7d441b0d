/*
 * Moves the tutorial highlight onto the top panel when the tutorial reaches step 22, the same step
 * at which switchDayNight accepts taps.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.TutorialManager;

final class TopPanelTutorialStepListener extends MessageBox
{
    final TopPanel owner;

    TopPanelTutorialStepListener( TopPanel owner, String s )
    {
        super(s);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object obj, Object data) {
        // The data must be an Integer; a null value fails when it is unboxed.
        int step = (Integer) data;
        if(step == 22) {
            org.cocos2d.g.i nh = TutorialManager.getInstance().getHighlight();
            nh.d(0.0f,0.0f);
            nh.e(false);
            owner.topPanelNode.a(nh);
            // This is the inverse of the panel scale, for example 0.5 for a scale of 2.
            nh.e(1f / this.owner.scale);
            nh.a(-157, -(this.owner.topPanelSprite.F().b + (nh.F().b + 10)));

            nh.b(180f);
        }
    }
}
