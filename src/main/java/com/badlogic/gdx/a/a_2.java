/*
 * Mutable pair of floats a and b; a(x, y) sets both and returns this so calls can chain, and
 * toString prints "[a:b]".
 */
package com.badlogic.gdx.a;

public final class a_2 {
	private static final a_2 c = new a_2();

	/** Instance fields */
	public float a;
	public float b;

	public a_2() {
	}

	public a_2(float x, float y) {
		this.a = x;
		this.b = y;
	}

	public final a_2 a(float x, float y) {
		this.a = x;
		this.b = y;
		return this;
	}

	@Override
	public final String toString() {
		return "[" + a + ":" + b + "]";
	}
}
