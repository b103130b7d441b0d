package org.cocos2d.a.e;

/** Stand-in for the engine's call-by-name action passing node and data: calls target.name(node, data). */
public class c extends b {
	private Object data;

	public static c a(Object target, String selector, Object data) {
		c r = init(new c(), target, selector);
		r.data = data;
		return r;
	}

	Object[] args() {
		return new Object[] { target, data };
	}
}
