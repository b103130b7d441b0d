package org.cocos2d.g;

import android.graphics.Bitmap;

import org.cocos2d.h.j;
import org.cocos2d.m.f;

/**
 * Stand-in for the engine's sprite: a node showing a texture rectangle (from an image file or a
 * sprite frame); its size is the rectangle's size. Holds colour and opacity; draws nothing.
 */
public class o extends i implements org.cocos2d.j.c {
	private j texture;
	private f rect = f.a();
	private org.cocos2d.m.j color = org.cocos2d.m.j.a(255, 255, 255);
	private int opacity = 255;
	private boolean flag;

	public o() {
		d(0.5f, 0.5f);
	}

	/** From an image file. */
	public o(String file) {
		this();
		j t = s.a().a(file);
		b(t);
		a(f.a(0, 0, t.d(), t.e()));
	}

	/** From a sprite frame name. */
	public o(String frameName, byte unused) {
		this(q.a().a(frameName));
	}

	public o(p frame) {
		this();
		b(frame);
	}

	public static o a(String file) {
		return new o(file);
	}

	public static o b(String frameName) {
		return new o(frameName, (byte) 0);
	}

	public static o a(p frame) {
		return new o(frame);
	}

	public static o a(Bitmap bitmap, String key) {
		o r = new o();
		j t = s.a().a(bitmap, key);
		r.b(t);
		r.a(f.a(0, 0, t.d(), t.e()));
		return r;
	}

	public void b(p frame) {
		texture = frame.b();
		f fr = frame.a();
		a(f.a(fr.a.a, fr.a.b, fr.b.a, fr.b.b));
	}

	public void b(j t) {
		texture = t;
	}

	public void a(f r) {
		rect = r;
		w = r.b.a;
		h = r.b.b;
	}

	public j ad() {
		return texture;
	}

	public f y() {
		return rect;
	}

	public org.cocos2d.m.g G() {
		return org.cocos2d.m.g.a(rect.b.a, rect.b.b);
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

	public void b(boolean on) {
		flag = on;
	}

	public void c(float scaleX) {
		sx = scaleX;
	}

	public void d(float scaleY) {
		sy = scaleY;
	}

	public void f(float vertexZ) {
		Z = vertexZ;
	}
}
