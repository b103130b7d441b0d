package org.cocos2d.g;

import org.cocos2d.h.j;
import org.cocos2d.m.f;

/** Stand-in for the engine's sprite frame: a rectangle of a texture. */
public class p {
	private final j texture;
	private final f rect;

	public p(j texture, f rect) {
		this.texture = texture;
		this.rect = rect;
	}

	public f a() {
		return rect;
	}

	public j b() {
		return texture;
	}
}
