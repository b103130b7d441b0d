package org.cocos2d.a.e;

import org.cocos2d.a.a.b;
import org.cocos2d.g.i;

/** Stand-in for the engine's call-by-name action: when reached, calls the public method target.name(). */
public class CCCallFunc extends b {
	Object receiver;
	String selector;

	public static CCCallFunc a(Object target, String selector) {
		return init(new CCCallFunc(), target, selector);
	}

	static <T extends CCCallFunc> T init(T f, Object target, String selector) {
		f.receiver = target;
		f.selector = selector;
		return f;
	}

	Object[] args() {
		return new Object[0];
	}

	public void update(float t) {
		if (t >= 1) {
			Object[] a = args();
			i.ccInvoke(i.ccFind(receiver, selector, a.length), receiver, a);
		}
	}
}
