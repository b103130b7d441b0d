/*
 * Replaces the superclass c(gl) step: it resets the current GL matrix to identity, then translates
 * along z by Z only when Z is nonzero.
 */
package com.garsanex.android.vegas.graphics;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.m.k;

public final class ZOffsetNode extends org.cocos2d.e.a_2 {

    public ZOffsetNode(k pos) {
        super (pos);
    }

    @Override
    public final void c(GL10 gl) {
        gl.glLoadIdentity ();

        if (this.Z != 0.0f) {
            gl.glTranslatef (0.0f, 0.0f, this.Z);
        }
    }
}
