/*
 * Tutorial timer callback scheduled by TopPanel.switchDayNight. It advances the tutorial step,
 * passes itself to owner.b, and clears dayNightAnimating so another tutorial tap can schedule
 * again.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.TutorialManager;

final class DayNightDoneAction implements org.cocos2d.a.i
{
    final TopPanel owner;

    DayNightDoneAction( TopPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void a(float v) {
        TutorialManager.getInstance().advanceStep();
        this.owner.b(this);
        this.owner.dayNightAnimating = false;
    }
}
