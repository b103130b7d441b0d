package org.cocos2d.a.c;

/** Stand-in for the engine's ease-with-rate wrapper: runs the wrapped move over the same time (linear). */
public class p extends m {
	public static p a(org.cocos2d.a.f.m action, float rate) {
		return wrap(new p(), action);
	}
}
