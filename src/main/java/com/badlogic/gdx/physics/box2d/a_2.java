/*
 * Plain holder of settings with defaults: a is b.StaticBody, the two float pairs start at 0,0, h,
 * i and l start true, j and k false, and m is 1.
 */
package com.badlogic.gdx.physics.box2d;

public final class a_2 {
	public b a = b.StaticBody;
	public final com.badlogic.gdx.a.a_2 b_3 = new com.badlogic.gdx.a.a_2();
	public float c = 0;
	public final com.badlogic.gdx.a.a_2 d = new com.badlogic.gdx.a.a_2();
	public float e = 0;
	public float f = 0;
	public float g = 0;
	public boolean h = true;
	public boolean i = true;
	public boolean j = false;
	public boolean k = false;
	public boolean l = true;
	public float m = 1;
}
