package org.cocos2d.g;

import java.util.ArrayList;

/** Stand-in for the engine's animation: a name, a delay per frame and the frames. */
public class a_2 {
	private final ArrayList frames = new ArrayList();
	private float delay;

	public static a_2 a(String name, float delay) {
		a_2 r = new a_2();
		r.delay = delay;
		return r;
	}

	public void a(p frame) {
		frames.add(frame);
	}

	public ArrayList c() {
		return frames;
	}

	public float ccDelay() {
		return delay;
	}
}
