package org.cocos2d.m;

/** Stand-in for the engine's RGB byte colour. */
public class j {
	public static final j a = a(255, 255, 255);
	public static final j e = a(255, 0, 0);
	public static final j g = a(0, 0, 0);

	public int red;
	public int green;
	public int blue;

	public static j a(int r, int g, int b) {
		j c = new j();
		c.red = r;
		c.green = g;
		c.blue = b;
		return c;
	}

	public void a(j c) {
		red = c.red;
		green = c.green;
		blue = c.blue;
	}
}
