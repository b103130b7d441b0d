/*
 * Holds one float pair a and a two-element array of float pairs, all created at zero; the
 * constructor is protected.
 */
package com.badlogic.gdx.physics.box2d;

public final class m {
	protected final com.badlogic.gdx.a.a_2 a = new com.badlogic.gdx.a.a_2();
	protected final com.badlogic.gdx.a.a_2[]b = new com.badlogic.gdx.a.a_2[] {new com.badlogic.gdx.a.a_2(), new com.badlogic.gdx.a.a_2()};

	protected m() {
	}
}
