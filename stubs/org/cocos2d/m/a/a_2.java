package org.cocos2d.m.a;

import org.cocos2d.m.e;

/** Stand-in for the engine's point maths that write into a given point. */
public class a_2 {
	/** p += q. */
	public static void a(e p, e q) {
		p.a += q.a;
		p.b += q.b;
	}

	/** out = p - q. */
	public static void a(e p, e q, e out) {
		out.b(p.a - q.a, p.b - q.b);
	}

	/** p *= s. */
	public static void a(e p, float s) {
		p.a *= s;
		p.b *= s;
	}

	/** out = p * s. */
	public static void a(e p, float s, e out) {
		out.b(p.a * s, p.b * s);
	}

	public static float b(e p, e q) {
		return e.d(p, q);
	}
}
