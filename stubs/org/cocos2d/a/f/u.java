package org.cocos2d.a.f;

/** Stand-in for the engine's scale-to action. */
public class u extends i {
	private float fx, fy, tx, ty;

	public static u b(float duration, float scale) {
		return a(duration, scale, scale);
	}

	public static u a(float duration, float sx, float sy) {
		u r = new u();
		r.duration = duration;
		r.tx = sx;
		r.ty = sy;
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		fx = t.B();
		fy = t.ccScaleY();
	}

	public void update(float t) {
		target.ccScale(fx + (tx - fx) * t, fy + (ty - fy) * t);
	}
}
