package org.cocos2d.h;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's GL task, run with the GL (null here: nothing renders). */
public interface r {
	void a(GL10 gl);
}
