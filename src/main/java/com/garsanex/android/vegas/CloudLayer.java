/*
 * Layer of seven cloud sprites that drift diagonally across its area. Each cloud takes a random
 * frame from CLOUD_FILES, a start point and a path to the far edge. When the move ends,
 * cloudRespawn restarts the cloud from the a=0 or b=0 edge. A tint is stored and passed on only to
 * children that implement c.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.cocos2d.a.e.b;
import org.cocos2d.j.c;
import org.cocos2d.m.e;
import org.cocos2d.m.g;

public final class CloudLayer extends org.cocos2d.g.i implements c {
    public static final String[] CLOUD_FILES;
    private ArrayList cloudFrames;
    private org.cocos2d.m.j color = org.cocos2d.m.j.a(255, 255, 255);

    public CloudLayer(g size) {
        a(size);
        cloudFrames = new ArrayList(Arrays.asList(CLOUD_FILES));
        // The first seven clouds start anywhere in the layer, so the sky is already filled when
        // the layer appears.
        for (int i = 0; i < 7; i++) {
            org.cocos2d.g.o sprite = new org.cocos2d.g.o();
            a(sprite);
            spawnCloud(sprite, true);
        }
    }

    // places the cloud at a start point and moves it diagonally across the layer
    private void spawnCloud(org.cocos2d.g.o sprite, boolean anywhere) {
        // Picks a frame index from randomInt over 0 to the list size.
        int i = GameUtils.randomInt(0, cloudFrames.size());
        sprite.b(org.cocos2d.g.q.a().c((String) cloudFrames.get(i)));
        e start = e.c(0.0f, 0.0f);
        e end = e.c(0.0f, 0.0f);
        if (anywhere) {
            start.a = (float) (Math.random() * ((double) ((int) F().a)));
            start.b = (float) (Math.random() * ((double) ((int) F().b)));
        } else if (Math.random() < 0.5d) {
            start.a = (float) (Math.random() * ((double) ((int) F().a)));
            start.b = 0.0f;
        } else {
            start.a = 0.0f;
            start.b = (float) (Math.random() * ((double) ((int) F().b)));
        }
        // Both arguments to Math.max are the same, so slope is width over height; for an 800 by
        // 480 layer that is about 1.667.
        float slope = Math.max(F().a / F().b, F().a / F().b);
        // Finds where the path reaches the far b edge: a start at (0, 0) in 800 by 480 gives an
        // end a of 288 and an end b of 480.
        end.a = start.a + ((1.0f / slope) * (F().b - start.b));
        if (end.a <= F().a) {
            end.b = start.b + ((end.a - start.a) * slope);
        } else {
            end.b = start.b + ((F().a - start.a) * slope);
            end.a = start.a + ((1.0f / slope) * (end.b - start.b));
        }
        // The start and end points are moved by half the sprite's size before the move begins.
        e halfSize = e.c(sprite.F().a / 2.0f, sprite.F().b / 2.0f);
        e from = e.c(start, halfSize);
        e to = e.b(end, halfSize);
        // Divides e.d of the two points by 15, so a value of 300 gives a 20-second move.
        float duration = e.d(from, to) / 15.0f;
        sprite.e(from);
        // The callback names cloudRespawn by string, so the method name and this string must stay
        // in sync.
        sprite.a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.m.b(duration, to), b.b(this, "cloudRespawn")));
    }

    public final void cloudRespawn(Object obj) {
        spawnCloud((org.cocos2d.g.o) obj, false);
    }

    @Override
    public final void a(org.cocos2d.m.j tint) {
        // The tint is stored in place, and the a() method returns the same object.
        this.color.a(tint);
        List children = R();
        if (children != null) {
            Iterator it = children.iterator();
            while (it.hasNext()) {
                org.cocos2d.g.i child = (org.cocos2d.g.i) it.next();
                // Only children that implement c receive the tint; other children are skipped.
                if (child instanceof c) {
                    ((c) child).a(tint);
                }
            }
        }
    }

    @Override
    public final org.cocos2d.m.j a() {
        return this.color;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final void a(int i) {
    }

    static {
        String[] TEMP = new String[2];
        TEMP[0] = "cloud_1.png";
        TEMP[1] = "cloud_2.png";
            CLOUD_FILES = TEMP;
    }
}
