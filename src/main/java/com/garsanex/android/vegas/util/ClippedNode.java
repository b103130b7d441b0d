/*
 * Limits the GL output of the inherited b(g) pass to a rectangle by turning the scissor test on
 * around super.b(g). On each call the rectangle is rebuilt from clipRect as two screen corners,
 * using scratch objects that are static and shared by every instance.
 */
package com.garsanex.android.vegas.util;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.g.c;
import org.cocos2d.g.i;
import org.cocos2d.m.e;
import org.cocos2d.m.f;
import org.cocos2d.m.g;

public final class ClippedNode extends i {

    // An origin x of 99999 or more means no clipping.
    f clipRect = f.a(100000.0F, 0.0F, 0.0F, 0.0F);
    static f   scissorRect = f.a();
    static e  scratchMin  = e.b();
    static e  scratchMax  = e.b();

    @Override
    public final void b(final GL10 g) {
        if (clipRect.a.a < 99999.0F) {
            final g screenSize = c.h().i();
            scratchMin.a(clipRect.a);
            O().b(scratchMin.a, scratchMin.b, scratchMin);
            // Subtracting from screenSize.b flips the vertical axis; with a height of 480, a y of
            // 100 becomes 380.
            scratchMin.b = screenSize.b - scratchMin.b;
            scratchMin = c.h().b(scratchMin);
            
            scratchMax.a(clipRect.a);
            scratchMax = e.b(scratchMax, e.c(clipRect.b.a, clipRect.b.b));
            O().b(scratchMax.a, scratchMax.b, scratchMax);
            scratchMax.b = screenSize.b - scratchMax.b;
            scratchMax = c.h().b(scratchMax);
            
            // The corners can come out in either order after the flip, so taking min and max keeps
            // the scissor width and height non-negative; y values of 380 and 300 give an origin of
            // 300 and a height of 80.
            final float minX = Math.min(scratchMin.a, scratchMax.a);
            final float minY = Math.min(scratchMin.b, scratchMax.b);
            final float maxX = Math.max(scratchMin.a, scratchMax.a);
            final float maxY = Math.max(scratchMin.b, scratchMax.b);

            scissorRect.b(minX, minY, maxX - minX, maxY - minY);
            g.glEnable(GL10.GL_SCISSOR_TEST);
            // The casts to int truncate any fractional part of the box.
            g.glScissor((int)scissorRect.a.a, (int)scissorRect.a.b, (int)scissorRect.b.a, (int)scissorRect.b.b);
        }
        super.b(g);
        // The test is disabled under the same condition, after super.b(g), so GL calls made later
        // are not clipped.
        if (clipRect.a.a < 99999.0F)
            g.glDisable(GL10.GL_SCISSOR_TEST);
    }

    /**
     * Keeps the object that is passed in, so later changes to it change the clipping; an origin x
     * of 99999 or more turns clipping off.
     */
    public final void setClipRect(final f targetClipRect) {
        clipRect = targetClipRect;
    }
}
