package org.cocos2d.m;

/** Stand-in for the engine's RGBA float colour. */
public class l {
	public float a;
	public float b;
	public float c;
	public float d;

	public l() {
	}

	public l(float r, float g, float b, float a) {
		this.a = r;
		this.b = g;
		this.c = b;
		this.d = a;
	}
}
