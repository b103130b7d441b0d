/*
 * Keeps the World passed in, a long starting at 0, an m instance and a six-float buffer.
 */
package com.badlogic.gdx.physics.box2d;

public final class c {
	protected final m c = new m();
	private final float[]d = new float[6];
	protected long a = 0L;
	protected World b;

	protected c(World world) {
		this.b = world;
	}
}
