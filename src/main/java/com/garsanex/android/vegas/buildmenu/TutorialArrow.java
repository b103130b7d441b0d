/*
 * Builds a tutorial arrow node. An inner node scaled by the building scale holds the tut_arrow.png
 * sprite, the outer node takes its size from the sprite, and the sprite is given a repeating pair
 * of 0.25-second u actions.
 */
package com.garsanex.android.vegas.buildmenu;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garsanex.android.vegas.GameState;

public final class TutorialArrow extends org.cocos2d.g.i
{
    org.cocos2d.g.i arrowNode;
    private float scale;
    DisplayMetrics displayMetrics;

    public TutorialArrow() {
        GameState gameState = GameState.getInstance();
        float buildingScale = gameState.getBuildingScale();
        this.scale = buildingScale;
        Resources resources = org.cocos2d.g.c.h().b().getResources();
        this.displayMetrics = resources.getDisplayMetrics();
        org.cocos2d.g.i layer = org.cocos2d.g.i.T();
        this.arrowNode = layer;
        this.arrowNode.d(0.0f, 0.0f);
        this.arrowNode.a(0.0f, 0.0f);
        layer = this.arrowNode;
        // This local shadows the field but holds the same building scale.
        float scale = this.scale;
        layer.e(scale);
        layer = this.arrowNode;
        this.a(layer);
        org.cocos2d.g.o sprite = org.cocos2d.g.o.b("tut_arrow.png");
        sprite.d(0.5f, 1.0f);
        this.d(0.5f, 1.0f);
        this.arrowNode.a(sprite);

        // The size comes from the sprite's ad() values without the building scale applied to
        // arrowNode.
        float width = sprite.ad().d();
        float height = sprite.ad().e();
        org.cocos2d.m.g size = org.cocos2d.m.g.a(width, height);
        this.a(size);
        sprite.d(0.85f);
        // The two steps use 1.1f and 0.9f and run back to back inside the d wrapper.
        sprite.a(org.cocos2d.a.a.d.a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.u.a(0.25f, 1.0f, 1.1f),
                org.cocos2d.a.f.u.a(0.25f, 1.0f, 0.9f))));
    }


}
