package org.cocos2d.h;

/** Stand-in for the engine's bitmap-font label: holds its text; size estimated from it. */
public class a_2 extends org.cocos2d.g.i {
	private String text = "";

	public static a_2 a(String text, String fontFile) {
		a_2 l = new a_2();
		l.d(0.5f, 0.5f);
		l.a(text);
		return l;
	}

	public void a(String s) {
		text = s;
		a(org.cocos2d.m.g.a(s.length() * 12, 20));
	}

	public String ccText() {
		return text;
	}
}
