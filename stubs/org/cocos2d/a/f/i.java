package org.cocos2d.a.f;

/** Stand-in for the engine's interval action: an action spread over its duration. */
public class i extends org.cocos2d.a.a.b {
}
