package org.cocos2d.m;

/** Stand-in for the engine's RGBA byte colour. */
public class k {
	public int r;
	public int g;
	public int b;
	public int a;

	public k(int r, int g, int b, int a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
