package org.cocos2d.e;

/** Stand-in for the engine's scene: the screen-sized root node the director runs. */
public class d extends org.cocos2d.g.i {
	public d() {
		a(org.cocos2d.g.c.h().i());
		d(0.5f, 0.5f);
		ccRelativeAnchor(false);
	}

	public static d n() {
		return new d();
	}
}
