/*
 * Rectangle origin and size with point-containment tests.
 */
package org.cocos2d.m;

/** Stand-in for the engine's rectangle: origin a, size b. */
public class f {
	public e a = e.b();
	public g b = g.a();

	public static f a() {
		return new f();
	}

	public static f a(float x, float y, float w, float h) {
		f r = new f();
		r.b(x, y, w, h);
		return r;
	}

	public void b(float x, float y, float w, float h) {
		a.b(x, y);
		b.a = w;
		b.b = h;
	}

	public boolean a(float x, float y) {
		return x >= a.a && x <= a.a + b.a && y >= a.b && y <= a.b + b.b;
	}

	public static boolean a(f r, e p) {
		return r.a(p.a, p.b);
	}
}
