package org.cocos2d.i;

/** Stand-in for the engine's quad particle system; draws nothing. */
public class s extends l {
	public s(int total) {
		super(total);
	}
}
