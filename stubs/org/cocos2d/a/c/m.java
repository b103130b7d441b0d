package org.cocos2d.a.c;

import org.cocos2d.g.i;

/** Stand-in for an engine ease wrapper: runs the wrapped action over the same time (linear). */
public class m extends org.cocos2d.a.f.i {
	org.cocos2d.a.f.i inner;

	public static m a(org.cocos2d.a.f.i action) {
		return wrap(new m(), action);
	}

	static <W extends m> W wrap(W r, org.cocos2d.a.f.i action) {
		r.inner = action;
		r.duration = action.duration;
		return r;
	}

	public void start(i t) {
		super.start(t);
		inner.start(t);
	}

	public void update(float t) {
		inner.update(t);
	}
}
