package org.cocos2d.a.f;

/** Stand-in for the engine's rotate-to action (degrees, the short way round). */
public class s extends i {
	private float from, to, diff;

	public static s a(float duration, float angle) {
		s a = new s();
		a.duration = duration;
		a.to = angle;
		return a;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		from = t.ccRotation() % 360;
		diff = to % 360 - from;
		if (diff > 180)
			diff -= 360;
		if (diff < -180)
			diff += 360;
	}

	public void update(float t) {
		target.b(from + diff * t);
	}
}
