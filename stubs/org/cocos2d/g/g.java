package org.cocos2d.g;

/** Stand-in for the engine's character-map label: fixed-size characters from a map image. */
public class g extends i {
	private String text;
	private int itemWidth, itemHeight;

	public static g a(String text, String charMapFile, int itemWidth, int itemHeight, char startChar) {
		g l = new g();
		l.itemWidth = itemWidth;
		l.itemHeight = itemHeight;
		l.d(0.5f, 0.5f);
		l.set(text);
		return l;
	}

	private void set(String s) {
		text = s;
		w = s.length() * itemWidth;
		h = itemHeight;
	}

	public String ccText() {
		return text;
	}
}
