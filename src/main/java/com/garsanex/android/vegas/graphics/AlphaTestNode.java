/*
 * Wraps the superclass b(gl) pass in depth testing plus an alpha test that lets through only
 * fragments with alpha above 0.1, then switches both tests off.
 */
package com.garsanex.android.vegas.graphics;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.g.i;

public final class AlphaTestNode
    extends i
{
    @Override
    public final void b(final GL10 gl) {
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_ALPHA_TEST);
        gl.glAlphaFunc(GL10.GL_GREATER, 0.1f);
        super.b(gl);
        gl.glDisable(GL10.GL_ALPHA_TEST);
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }
}
