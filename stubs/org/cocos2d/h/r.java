package org.cocos2d.h;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's GL task, run with the GL (the director's stand-in, which draws nothing). */
public interface r {
	void a(GL10 gl);
}
