/*
 * Builds a resource panel that keeps a running pumpkin count. The constructor nests its parts:
 * background goes into layer, renderBg and titleLabel go into background, and picture and
 * countLabel go into renderBg. Each position is worked out from the F() values of its parent.
 * addPumpkins then passes the running total to countLabel.
 */
package com.garsanex.android.vegas.halloween;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.i;
import org.cocos2d.g.o;
import org.cocos2d.m.j;

public final class PumpkinPanel extends i{
    i layer;
    o background;
    org.cocos2d.g.d countLabel;
    int pumpkinCount = 0;

    public PumpkinPanel() {
        org.cocos2d.g.c.h().i();

        layer = i.T();
        GameState.getInstance();
        layer.e(GameState.getBuildingScale());
        layer.d(0,0);
        layer.a(0,0);
        d(0,0);
        a(layer);

        background = o.b("slotmanager/res_panelbg.png");
        background.d(1,0);
        layer.a(background);

        o renderBg = o.b("slotmanager/res_panel_cell.png");
        renderBg.d(0.5f, 0.5f);
        // Half of background's F().a, and half of its F().b less 10, so values of 200 and 100 give
        // 100 and 40.
        renderBg.a(background.F().a/2,background.F().b/2 - 10);
        background.a(renderBg);

        org.cocos2d.g.d titleLabel = org.cocos2d.g.d.a(org.cocos2d.g.c.a.getResources().getString(R.string.slotResourcesTitle), "Arial", 18);
        titleLabel.a(j.a);
        titleLabel.a(background.F().a/2, background.F().b - titleLabel.F().b);
        titleLabel.d(0.5f, 0.0f);
        background.a(titleLabel);

        o picture = o.b("slotmanager/drop_" + "pumpkin" + ".png");
        picture.a(picture.F().a/2,picture.F().b/2 - 3);
        picture.e(0.9f);
        picture.d(0.5f, 0.5f);
        renderBg.a(picture);

        countLabel = org.cocos2d.g.d.a("" + GameState.getInstance().getResourceStore().getAmount("pumpkin"), "Arial", 22);
        countLabel.a(j.e);
        countLabel.a(renderBg.F().a - renderBg.F().a/2, renderBg.F().b/2);
        countLabel.d(0,0.5f);
        // Passing "0" here matches pumpkinCount's starting value of 0, which addPumpkins then
        // builds on.
        countLabel.a((CharSequence) "0");
        renderBg.a(countLabel);
    }

    public final void addPumpkins(int amount) {
        // Each amount is added to the running total, so calls accumulate: 3 and then 2 pass "5" to
        // countLabel.
        pumpkinCount += amount;
        countLabel.a((CharSequence) ("" + pumpkinCount));
    }

    public final org.cocos2d.m.g getPanelSize() {
        // Falls back to the no-argument g.a() when background is null.
        return background != null ? org.cocos2d.m.g.a(background.F().a, background.F().b) : org.cocos2d.m.g.a();
    }

}
