package org.cocos2d.a.f;

import org.cocos2d.a.a.b;

/** Stand-in for the engine's sequence: runs its actions one after another. */
public class v extends i {
	private b[] acts;
	private int[] state;

	public static v a(b first, b... rest) {
		v r = new v();
		r.acts = new b[rest.length + 1];
		r.acts[0] = first;
		System.arraycopy(rest, 0, r.acts, 1, rest.length);
		for (b x : r.acts)
			r.duration += x.duration;
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		state = new int[acts.length];
	}

	public void update(float t) {
		float at = t * duration, begin = 0;
		for (int k = 0; k < acts.length; begin += acts[k].duration, k++) {
			if (state[k] == 2)
				continue;
			if (t < 1 && at < begin)
				return;
			if (state[k] == 0) {
				acts[k].start(target);
				state[k] = 1;
			}
			float d = acts[k].duration;
			float p = t >= 1 || d <= 0 ? 1 : Math.min(1, (at - begin) / d);
			acts[k].update(p);
			if (p < 1)
				return;
			state[k] = 2;
		}
	}
}
