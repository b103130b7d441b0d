package org.cocos2d.f;

import org.cocos2d.g.o;

/** Stand-in for the engine's sprite menu item: normal, selected and disabled images; size of the normal one. */
public class g extends c {
	private o normal, pressed, disabled;
	private int opacity = 255;

	public static g a(o normal, o selected, Object target, String selector) {
		return a(normal, selected, null, target, selector);
	}

	public static g a(o normal, o selected, o disabled, Object target, String selector) {
		g item = new g();
		item.normal = normal;
		item.pressed = selected;
		item.disabled = disabled;
		item.receiver = target;
		item.selector = selector;
		item.a(normal.F());
		return item;
	}

	public void a(int o) {
		opacity = o;
	}
}
