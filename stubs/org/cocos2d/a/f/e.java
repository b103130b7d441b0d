package org.cocos2d.a.f;

/** Stand-in for the engine's delay action: waits for its duration. */
public class e extends i {
	public static e c(float seconds) {
		e r = new e();
		r.duration = seconds;
		return r;
	}
}
