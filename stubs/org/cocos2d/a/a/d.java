package org.cocos2d.a.a;

import org.cocos2d.g.i;

/** Stand-in for the engine's repeat-forever action: restarts its inner action whenever it ends. */
public class d extends a_2 {
	private b inner;

	public static d a(org.cocos2d.a.f.i action) {
		d r = new d();
		r.inner = action;
		return r;
	}

	public void start(i t) {
		super.start(t);
		inner.start(t);
	}

	public void step(float dt) {
		inner.step(dt);
		if (inner.isDone()) {
			float over = inner.elapsed - inner.duration;
			inner.start(target);
			if (over > 0 && inner.duration > 0)
				inner.step(over);
		}
	}

	public boolean isDone() {
		return false;
	}
}
