package com.garsanex.android.common;

/**
 * Builds the quad particle systems used by the map effects.
 */
public final class ParticleFactory {

	public static org.cocos2d.i.l create(int count) {
		return new org.cocos2d.i.s(count);
	}
}
