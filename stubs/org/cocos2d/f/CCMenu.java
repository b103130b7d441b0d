package org.cocos2d.f;

/** Stand-in for the engine's menu under its kept name; works as a_2. */
public class CCMenu extends a_2 {
	public static CCMenu b() {
		return new CCMenu();
	}
}
