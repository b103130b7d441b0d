package org.cocos2d.e;

/** Stand-in for the engine's colour layer: a layer filled with one colour (drawn by nobody). */
public class a_2 extends b {
	private final org.cocos2d.m.k color;

	public a_2(org.cocos2d.m.k color) {
		this.color = color;
	}
}
