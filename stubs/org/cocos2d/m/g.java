package org.cocos2d.m;

/** Stand-in for the engine's size: width a, height b. */
public class g {
	public float a;
	public float b;

	public static g a() {
		return a(0.0f, 0.0f);
	}

	public static g a(float w, float h) {
		g s = new g();
		s.a = w;
		s.b = h;
		return s;
	}

	public float b() {
		return a;
	}

	public float c() {
		return b;
	}
}
