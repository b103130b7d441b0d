package org.cocos2d.m;

/** Stand-in for the engine's bezier config: end point a, control points b and c. */
public class a_2 {
	public e a;
	public e b;
	public e c;
}
