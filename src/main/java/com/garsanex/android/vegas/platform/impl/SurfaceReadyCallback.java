/*
 * Registered by DisplaySurface; its a(t) ignores the renderer and calls c.h().a(1), then a(d_3,
 * true), then a(d_3, false), in that order.
 */
package com.garsanex.android.vegas.platform.impl;

import org.cocos2d.h.s;
import org.cocos2d.h.t;

final class SurfaceReadyCallback implements s {
	final DisplaySurface owner;
	
	SurfaceReadyCallback(DisplaySurface owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(final t renderer) {
		org.cocos2d.g.c.h().a(1);
		org.cocos2d.g.c.h().a(org.cocos2d.g.c.d_3, true);
		org.cocos2d.g.c.h().a(org.cocos2d.g.c.d_3, false);
	}
}
