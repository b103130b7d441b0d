package org.cocos2d.f;

import android.view.MotionEvent;

import org.cocos2d.m.e;

/**
 * Stand-in for the engine's menu: a layer holding menu items; a touch going down on a visible,
 * enabled item selects it, moves follow the finger, and the end activates the selected item.
 */
public class a_2 extends org.cocos2d.e.b {
	private c current;

	public a_2() {
		b(true);
		org.cocos2d.m.g s = org.cocos2d.g.c.h().i();
		a(s.a / 2, s.b / 2);
	}

	public static a_2 b() {
		return new a_2();
	}

	public static a_2 a(c[] items) {
		a_2 m = new a_2();
		for (c item : items)
			m.a(item);
		return m;
	}

	public void a(c item) {
		a((org.cocos2d.g.i) item);
	}

	protected void q() {
		org.cocos2d.c.d.b().a(this, -128, true);
	}

	private c itemAt(MotionEvent ev) {
		e p = new e();
		org.cocos2d.g.c.h().a(ev.getX(), ev.getY(), p);
		float x = p.a, y = p.b;
		for (Object o : R()) {
			if (!(o instanceof c))
				continue;
			c item = (c) o;
			if (!item.N() || !item.enabled)
				continue;
			item.a(x, y, p);
			org.cocos2d.m.g s = item.F();
			if (p.a >= 0 && p.b >= 0 && p.a <= s.a && p.b <= s.b)
				return item;
		}
		return null;
	}

	public boolean a(MotionEvent ev) {
		for (org.cocos2d.g.i n = this; n != null; n = n.Y)
			if (!n.N())
				return false;
		current = itemAt(ev);
		if (current == null)
			return false;
		// Only a flag is set here. In cocos2d, selecting an item calls its selected(), so a sprite
		// item swaps to its selected image.
		current.selected = true;
		return true;
	}

	public boolean d(MotionEvent ev) {
		c item = itemAt(ev);
		if (item != current) {
			if (current != null)
				current.selected = false;
			current = item;
			if (current != null)
				current.selected = true;
		}
		return true;
	}

	public boolean b(MotionEvent ev) {
		c item = current;
		current = null;
		if (item != null) {
			item.selected = false;
			item.ccActivate();
		}
		return true;
	}

	public boolean c(MotionEvent ev) {
		if (current != null)
			current.selected = false;
		current = null;
		return true;
	}
}
