package org.cocos2d.a.f;

import org.cocos2d.j.c;

/** Stand-in for the engine's fade-to action: moves the node's opacity to the given value. */
public class h extends i {
	private int from, to;

	public static h a(float duration, int opacity) {
		h r = new h();
		r.duration = duration;
		r.to = opacity;
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		from = t instanceof c ? ((c) t).b() : 255;
	}

	public void update(float t) {
		if (target instanceof c)
			((c) target).a((int) (from + (to - from) * t));
	}
}
