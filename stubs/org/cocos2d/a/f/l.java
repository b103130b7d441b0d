package org.cocos2d.a.f;

/** Stand-in for the engine's move-by action. */
public class l extends i {
	private float fx, fy, dx, dy;

	public static l a(float duration, org.cocos2d.m.e delta) {
		l r = new l();
		r.duration = duration;
		r.dx = delta.a;
		r.dy = delta.b;
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		fx = t.J().a;
		fy = t.J().b;
	}

	public void update(float t) {
		target.a(fx + dx * t, fy + dy * t);
	}
}
