package org.cocos2d.m;

/** Stand-in for the engine's int pair (grid size). */
public class i {
	public int a;
	public int b;

	public i(int x, int y) {
		a = x;
		b = y;
	}
}
