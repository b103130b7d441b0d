/*
 * Runs the superclass b(gl) pass with depth testing on but depth writes off, then restores both.
 * It also implements org.cocos2d.j.c by keeping a j value and an int opacity, and a(int) forwards
 * the opacity one level below r children.
 */
package com.garsanex.android.vegas.graphics;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.g.i;
import org.cocos2d.g.r;
import org.cocos2d.m.j;

public final class DepthMaskedNode
    extends i
    implements org.cocos2d.j.c
{
    private j color;
    private int opacity;

    @Override
    public final void b(final GL10 gl) {
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthMask(false);
        super.b(gl);
        // Depth writes are turned back on before depth testing is disabled, so the next pass
        // starts with the mask at true.
        gl.glDepthMask(true);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }

    @Override
    public final void a(final j c) {
        this.color = c;
    }

    @Override
    public final j a() {
        return this.color;
    }

    @Override
    public final int b() {
        return this.opacity;
    }

    /**
     * Stores the opacity, then passes it only to grandchildren that sit under r children and
     * implement this interface. Direct children never receive it.
     */
    @Override
    public final void a(int opacity) {
        // The stored value is what b() returns, even when no entry receives it.
        this.opacity = opacity;

        // With aa null or empty, only the stored value changes.
        if (this.aa != null) {
            final int size = this.aa.size();
            for (int i = 0; i < size; ++i) {
                final org.cocos2d.g.i child = (org.cocos2d.g.i)this.aa.get(i);
                // Entries that are not r are skipped, even when they implement org.cocos2d.j.c
                // themselves.
                if (child instanceof r) {
                    final List r = ((r)child).R();
                    if (r != null) {
                        final int n2 = r.size();
                        for (int j = 0; j < n2; ++j) {
                            final org.cocos2d.g.i r2 = (org.cocos2d.g.i)r.get(j);
                            if (r2 instanceof org.cocos2d.j.c) {
                                ((org.cocos2d.j.c)r2).a(opacity);
                            }
                        }
                    }
                }
            }
        }
    }
}
