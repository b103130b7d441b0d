package org.cocos2d.a.e;

/** Stand-in for the engine's call-by-name action passing the node: calls target.name(node). */
public class b extends CCCallFunc {
	public static b b(Object target, String selector) {
		return init(new b(), target, selector);
	}

	Object[] args() {
		return new Object[] { target };
	}
}
