package org.cocos2d.a.f;

/** Stand-in for the engine's move-to action. */
public class m extends i {
	private float fx, fy, tx, ty;

	public static m b(float duration, org.cocos2d.m.e to) {
		m r = new m();
		r.duration = duration;
		r.tx = to.a;
		r.ty = to.b;
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		fx = t.J().a;
		fy = t.J().b;
	}

	public void update(float t) {
		target.a(fx + (tx - fx) * t, fy + (ty - fy) * t);
	}
}
