package org.cocos2d.a.f;

/** Stand-in for the engine's rotate-by action (degrees). */
public class r extends i {
	private float from, by;

	public static r a(float duration, float angle) {
		r a = new r();
		a.duration = duration;
		a.by = angle;
		return a;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		from = t.ccRotation();
	}

	public void update(float t) {
		target.b(from + by * t);
	}
}
