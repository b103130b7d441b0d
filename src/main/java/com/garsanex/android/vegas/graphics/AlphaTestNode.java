package com.garsanex.android.vegas.graphics;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.g.i;

public final class AlphaTestNode
    extends i
{
    @Override
    public final void b(final GL10 gl) {
        gl.glEnable(2929);
        gl.glEnable(3008);
        // While the children draw, fragments with alpha of 0.1 or less are discarded.
        gl.glAlphaFunc(516, 0.1f);
        super.b(gl);
        gl.glDisable(3008);
        gl.glDisable(2929);
    }
}
