package org.cocos2d.g;

/**
 * Stand-in for the engine's text label: holds its text, font, colour and opacity; its size is the
 * given dimensions, or else estimated from the text and font size. Draws nothing.
 */
public class d extends i implements org.cocos2d.j.c {
	private String text = "";
	private float fontSize;
	private org.cocos2d.m.g dims;
	private f align;
	private String font;
	private org.cocos2d.m.j color = org.cocos2d.m.j.a(255, 255, 255);
	private int opacity = 255;

	public static d a(String text, String font, float size) {
		d l = new d();
		l.font = font;
		l.fontSize = size;
		l.a(text);
		return l;
	}

	public static d a(String text, org.cocos2d.m.g dimensions, f alignment, String font, int size) {
		d l = new d();
		l.dims = dimensions;
		l.align = alignment;
		l.font = font;
		l.fontSize = size;
		l.a(text);
		return l;
	}

	private d() {
		d(0.5f, 0.5f);
	}

	public void a(CharSequence s) {
		a(String.valueOf(s));
	}

	public void a(String s) {
		text = s == null ? "" : s;
		if (dims != null) {
			w = dims.a;
			h = dims.b;
		} else {
			int longest = 0, lines = 1, run = 0;
			for (int k = 0; k < text.length(); k++) {
				if (text.charAt(k) == '\n') {
					lines++;
					run = 0;
				} else
					longest = Math.max(longest, ++run);
			}
			w = longest * fontSize * 0.6f;
			h = lines * fontSize * 1.2f;
		}
	}

	public String ccText() {
		return text;
	}

	public org.cocos2d.m.j a() {
		return color;
	}

	public void a(org.cocos2d.m.j c) {
		color = org.cocos2d.m.j.a(c.red, c.green, c.blue);
	}

	public int b() {
		return opacity;
	}

	public void a(int o) {
		opacity = o;
	}
}
