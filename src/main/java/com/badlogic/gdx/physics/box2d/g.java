/*
 * Pairs a Body with a fixed long given at construction, plus a three-short buffer and an f
 * instance.
 */
package com.badlogic.gdx.physics.box2d;

public final class g {
	private final Body b;
	protected final long a;
	private final short[]c = new short[3];
	private final f d = new f();

	protected g(Body body, long address) {
		this.b = body;
		this.a = address;
	}
}
