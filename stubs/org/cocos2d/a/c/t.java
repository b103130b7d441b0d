package org.cocos2d.a.c;

/** Stand-in for an engine ease wrapper: runs the wrapped action over the same time (linear). */
public class t extends m {
	public static t a(org.cocos2d.a.f.i action) {
		return wrap(new t(), action);
	}
}
