/*
 * Abstract base whose subclasses inherit one protected long a, starting at 0.
 */
package com.badlogic.gdx.physics.box2d;

public abstract class k {
	protected long a;
}
