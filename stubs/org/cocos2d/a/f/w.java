package org.cocos2d.a.f;

import org.cocos2d.a.a.b;

/** Stand-in for the engine's spawn: runs its actions side by side. */
public class w extends i {
	private b[] acts;
	private boolean[] done;

	public static w a(b first, b... rest) {
		w r = new w();
		r.acts = new b[rest.length + 1];
		r.acts[0] = first;
		System.arraycopy(rest, 0, r.acts, 1, rest.length);
		for (b x : r.acts)
			r.duration = Math.max(r.duration, x.duration);
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		done = new boolean[acts.length];
		for (b x : acts)
			x.start(t);
	}

	public void update(float t) {
		float at = t * duration;
		for (int k = 0; k < acts.length; k++) {
			if (done[k])
				continue;
			float d = acts[k].duration;
			float p = t >= 1 || d <= 0 ? 1 : Math.min(1, at / d);
			acts[k].update(p);
			done[k] = p >= 1;
		}
	}
}
