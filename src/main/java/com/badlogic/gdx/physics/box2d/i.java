/*
 * Wraps one float pair a, created at zero and never reassigned.
 */
package com.badlogic.gdx.physics.box2d;

public final class i {
	public final com.badlogic.gdx.a.a_2 a = new com.badlogic.gdx.a.a_2();
}
