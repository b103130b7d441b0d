package org.cocos2d.a.f;

/** Stand-in for the engine's bezier move: from the node's position to config.a, controls b and c. */
public class c extends i {
	private org.cocos2d.m.a_2 cfg;
	private float fx, fy;

	public static c a(float duration, org.cocos2d.m.a_2 config) {
		c r = new c();
		r.duration = duration;
		r.cfg = config;
		return r;
	}

	public void start(org.cocos2d.g.i t) {
		super.start(t);
		fx = t.J().a;
		fy = t.J().b;
	}

	private static float bez(float a, float b, float c, float d, float t) {
		float u = 1 - t;
		return u * u * u * a + 3 * t * u * u * b + 3 * t * t * u * c + t * t * t * d;
	}

	public void update(float t) {
		target.a(bez(fx, cfg.b.a, cfg.c.a, cfg.a.a, t), bez(fy, cfg.b.b, cfg.c.b, cfg.a.b, t));
	}
}
