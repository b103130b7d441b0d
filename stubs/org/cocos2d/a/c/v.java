package org.cocos2d.a.c;

import org.cocos2d.g.i;

/** Stand-in for an engine ease wrapper: runs the wrapped action over the same time (linear). */
public class v extends org.cocos2d.a.f.i {
	private org.cocos2d.a.f.i inner;

	public static v a(org.cocos2d.a.f.i action) {
		v r = new v();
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
