package org.cocos2d.a.f;

import java.util.ArrayList;

import org.cocos2d.g.o;
import org.cocos2d.g.p;

/** Stand-in for the engine's animate action: shows the animation's frames on the sprite in turn. */
public class a_2 extends i {
	private ArrayList frames;

	public static a_2 a(org.cocos2d.g.a_2 animation) {
		a_2 r = new a_2();
		r.frames = animation.c();
		r.duration = animation.ccDelay() * r.frames.size();
		return r;
	}

	public static i b(org.cocos2d.g.a_2 animation) {
		return a(animation);
	}

	public void update(float t) {
		int n = frames.size();
		if (n > 0 && target instanceof o)
			((o) target).b((p) frames.get(Math.min(n - 1, (int) (t * n))));
	}
}
