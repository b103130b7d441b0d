package org.cocos2d.a.a;

import org.cocos2d.g.i;

/** Stand-in for the engine's action: started on a node (target), stepped by the action manager. */
public abstract class a_2 {
	public int tag = -1;
	public i target;

	public void a(int t) {
		tag = t;
	}

	public void start(i t) {
		target = t;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
