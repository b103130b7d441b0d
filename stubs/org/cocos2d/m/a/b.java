package org.cocos2d.m.a;

import org.cocos2d.m.e;
import org.cocos2d.utils.c.c;

/** Stand-in for the engine's holder of shared object pools. */
public class b {
	private static final b INSTANCE = new b();

	private final c points = new c() {
		@Override
		protected Object a() {
			return new e();
		}
	};

	public static b a() {
		return INSTANCE;
	}

	/** The pool of points. */
	public c b() {
		return points;
	}
}
