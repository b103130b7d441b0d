/*
 * Shows a sprite named by the caller followed by a digits_atlas.png label of the text, with the
 * label at the sprite's F().a width. It passes the summed widths with height 20 to a(). As a c it
 * forwards each a(int) and a(j) to every child that is also a c and keeps the value for b() and
 * a(); until then they return 255 and j.a(255, 255, 255).
 */
package com.garsanex.android.vegas;

import java.util.List;

import org.cocos2d.g.g;
import org.cocos2d.j.c;
import org.cocos2d.m.e;

public final class NumberLabel extends org.cocos2d.g.i implements c
{
    org.cocos2d.m.j color = org.cocos2d.m.j.a(255, 255, 255);
    int alpha = 255;


    public NumberLabel(String text, String sprite)
    {
        float x = 0.0f;

        org.cocos2d.g.o cash = org.cocos2d.g.o.b(sprite);
        cash.e(e.c(0.0f, 12.0f));
        cash.d(e.c(0, 0.5f));

        a(cash);
        x = x + cash.F().a;

        g number = g.a(text, "digits_atlas.png", 17, 23, '0');
        number.e(e.c(x, 0.0f));
        number.d(e.c(0, 0.5f));
        number.e(1.0f);
        a(number);

        x = x + number.F().a * 1;

        float y = 20.0f;

        a(org.cocos2d.m.g.a(x, y));
    }

    @Override
    public final void a(int i) {
        for (org.cocos2d.g.i child : (List<org.cocos2d.g.i>) R()) {
            if (child instanceof c) {
                ((c) child).a(i);
            }
        }

        // Stored after forwarding, so b() still reports it when no child is a c.
        alpha = i;
    }
    
    @Override
    public final void a(org.cocos2d.m.j color) {

        for (org.cocos2d.g.i child : (List<org.cocos2d.g.i>) R())
        {
            if (child instanceof c)
                ((c) child).a(color);
        }

        this.color = color;
    }

    @Override
    public final int b() {
        return alpha;
    }

    @Override
    public final org.cocos2d.m.j a()
    {
        return color;
    }
    
    @Override
    public final void removeSelf() {
        Y.a(this, true);
    }
}
