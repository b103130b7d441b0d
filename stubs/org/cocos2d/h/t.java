package org.cocos2d.h;

/** Stand-in for the engine's surface owner marker. */
public interface t {
}
