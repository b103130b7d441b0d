package org.cocos2d.f;

/**
 * Stand-in for the engine's menu item: a node that, when tapped through its menu (or
 * ccActivate()), calls the public method target.selector(item) by name, if enabled.
 */
public class c extends org.cocos2d.g.i {
	Object receiver;
	String selector;
	boolean enabled = true, selected;

	public c() {
		d(0.5f, 0.5f);
	}

	public void a(boolean on) {
		enabled = on;
	}

	public boolean ccEnabled() {
		return enabled;
	}

	public void ccActivate() {
		if (enabled && receiver != null)
			ccInvoke(ccFind(receiver, selector, 1), receiver, this);
	}
}
