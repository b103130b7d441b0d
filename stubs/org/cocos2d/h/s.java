package org.cocos2d.h;

/** Stand-in for the engine's surface-ready callback. */
public interface s {
	void a(t owner);
}
