package org.cocos2d.g;

/** Stand-in for the engine's label text alignment. */
public enum f {
	LEFT, CENTER, RIGHT
}
