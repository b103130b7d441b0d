package org.cocos2d.a.c;

import org.cocos2d.g.i;

/** Stand-in for the engine's ease-with-rate wrapper: runs the wrapped move over the same time (linear). */
public class p extends org.cocos2d.a.f.i {
	private org.cocos2d.a.f.m inner;

	public static p a(org.cocos2d.a.f.m action, float rate) {
		p r = new p();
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
