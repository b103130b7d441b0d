/*
 * Holds a public six-float array and a private float pair.
 */
package com.badlogic.gdx.physics.box2d;

public final class l {
	public float[]a = new float[6];
	private com.badlogic.gdx.a.a_2 b = new com.badlogic.gdx.a.a_2();
}
