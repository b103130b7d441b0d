package org.cocos2d.m;

/** Stand-in for the engine's 2-D point: x in a, y in b. */
public class e {
	public float a;
	public float b;

	public e() {
	}

	private e(float x, float y) {
		a = x;
		b = y;
	}

	public static e a() {
		return new e(0.0f, 0.0f);
	}

	public static e b() {
		return new e(0.0f, 0.0f);
	}

	public static e a(float x, float y) {
		return new e(x, y);
	}

	public static e c(float x, float y) {
		return new e(x, y);
	}

	public void a(e p) {
		a = p.a;
		b = p.b;
	}

	public void b(float x, float y) {
		a = x;
		b = y;
	}

	/** Sum. */
	public static e b(e p, e q) {
		return new e(p.a + q.a, p.b + q.b);
	}

	/** Difference p - q. */
	public static e c(e p, e q) {
		return new e(p.a - q.a, p.b - q.b);
	}

	public static e a(e p, float s) {
		return new e(p.a * s, p.b * s);
	}

	/** Squared length. */
	public static float c(e p) {
		return p.a * p.a + p.b * p.b;
	}

	public static float d(e p, e q) {
		return (float)Math.sqrt(c(c(p, q)));
	}

	/** Unit vector in p's direction. */
	public static e e(e p) {
		float len = (float)Math.sqrt(c(p));
		return len == 0.0f ? new e(0.0f, 0.0f) : new e(p.a / len, p.b / len);
	}
}
