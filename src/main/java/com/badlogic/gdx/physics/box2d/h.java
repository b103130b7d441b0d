/*
 * Mutable settings holder: a k reference, b defaults to 0.2, c and d to 0, and e to false.
 */
package com.badlogic.gdx.physics.box2d;

public final class h {
	public k a;
	public float b = 0.2f;
	public float c = 0;
	public float d = 0;
	public boolean e = false;
	public final f f = new f();
}
