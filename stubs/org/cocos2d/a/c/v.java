package org.cocos2d.a.c;

/** Stand-in for an engine ease wrapper: runs the wrapped action over the same time (linear). */
public class v extends m {
	public static v a(org.cocos2d.a.f.i action) {
		return wrap(new v(), action);
	}
}
