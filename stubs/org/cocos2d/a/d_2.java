package org.cocos2d.a;

/** Stand-in for the engine's progress timer: a node the size of its image holding type and percentage; draws nothing. */
public class d_2 extends org.cocos2d.g.i {
	private int type;
	private float percentage;

	public static d_2 a(String image) {
		d_2 p = new d_2();
		p.a(org.cocos2d.g.s.a().a(image).j());
		p.d(0.5f, 0.5f);
		return p;
	}

	public void a(int t) {
		type = t;
	}

	public void a(float percent) {
		percentage = percent;
	}

	public float ccPercentage() {
		return percentage;
	}
}
