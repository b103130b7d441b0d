/*
 * Listens for NotifyTutorialStepChanged and moves TutorialManager's shared highlight onto this
 * menu next to a button. The data must be the Integer step; null or another type fails the cast.
 * Steps 2, 4, 12, 16 and 20, the ones in which actionShowShop accepts taps, target shopButton.
 * Step 18 targets achievementsButton. Any other step leaves the highlight alone.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.TutorialManager;

final class TutorialStepHandler extends MessageBox
{
    final BuildMenu owner;

    TutorialStepHandler(BuildMenu buildMenu, String name)
    {
        super(name);
        owner = buildMenu;
    }

    // Places the tutorial highlight above the button the new step points at.
    @Override
    public final void onNotification(Object sender, Object data)
    {
        int step = (Integer) data;
        org.cocos2d.m.e.b();
        GameState.getInstance();
        float scale = GameState.getBuildingScale();
        if(step == 2 || step == 4 || step == 16 || step == 12 || step == 20)
        {
            org.cocos2d.g.i highlight = TutorialManager.getInstance().getHighlight();
            highlight.d(0.0F, 0.0F);
            highlight.e(false);
            highlight.e(1.0F);
            // Only the half-width term inside the first bracket is scaled along with J().a, and
            // J().b is added unscaled. For example, J().a = 5, F().b() = 100, scale 1.5 gives x =
            // (5 + 50) × 1.5 = 82.5. J().b = 0 with heights 80 and 40 gives y = 0 + (80 + 40 + 10)
            // × 1.5 = 195.
            highlight.e(org.cocos2d.m.e.a((owner.shopButton.J().a + owner.shopButton.F().b() / 2.0F) * scale,
                    owner.shopButton.J().b + (owner.shopButton.F().c() + highlight.F().c() + 10.0F) * scale));
            owner.a(highlight);
        }
        if(step == 18)
        {
            org.cocos2d.g.i highlight = TutorialManager.getInstance().getHighlight();
            highlight.d(0.0F, 0.0F);
            highlight.e(false);
            highlight.e(1.0F);
            // The same formula as for the shop steps, applied to achievementsButton, with x and y
            // split into locals.
            float x = (owner.achievementsButton.J().a + owner.achievementsButton.F().b() / 2.0F) * scale;
            float y = owner.achievementsButton.J().b;
            highlight.e(org.cocos2d.m.e.a(x, scale * (owner.achievementsButton.F().c() + highlight.F().c() + 10.0F) + y));
            owner.a(highlight);
        }
    }

}
