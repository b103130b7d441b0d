package org.cocos2d.a.e;

/** Stand-in for the engine's call-by-name action: when reached, calls the public method target.name(). */
public class a_2 extends CCCallFunc {
	public static a_2 a(Object target, String selector) {
		return init(new a_2(), target, selector);
	}
}
