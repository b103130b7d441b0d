/*
 * Keeps a node's children in z order, its lifecycle, schedules, actions, geometry and coordinate
 * conversions, and visits the tree without drawing.
 */
package org.cocos2d.g;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.a.a_2;
import org.cocos2d.a.e_2;
import org.cocos2d.m.e;

/**
 * Stand-in for the engine's scene-graph node: children in z order (aa), parent (Y), position,
 * anchor, size, scale, rotation, visibility, tag; enter/exit (c_/e_) reach the children while the
 * node is in the running scene, and its schedules and actions pause while it is not.
 */
public class i {
	public i Y;
	public ArrayList aa = new ArrayList();
	protected float Z;
	float px, py, ax, ay, w, h, sx = 1, sy = 1, rot;
	boolean vis = true, relAnchor = true, running;
	int tag = -1, z;
	private HashMap<String, org.cocos2d.a.i> named;

	public static i T() {
		return new i();
	}

	// children
	public void a(i child) {
		a(child, child.z, child.tag);
	}

	public void a(i child, int zOrder) {
		a(child, zOrder, child.tag);
	}

	public void a(i child, int zOrder, int t) {
		child.z = zOrder;
		child.tag = t;
		int at = aa.size();
		while (at > 0 && ((i) aa.get(at - 1)).z > zOrder)
			at--;
		aa.add(at, child);
		child.Y = this;
		if (running) {
			child.c_();
			child.d_();
		}
	}

	public void a(i child, boolean cleanup) {
		if (child != null && aa.contains(child))
			detach(child, cleanup);
	}

	public void a(int t, boolean cleanup) {
		for (Object o : aa)
			if (((i) o).tag == t) {
				detach((i) o, cleanup);
				return;
			}
	}

	private void detach(i child, boolean cleanup) {
		if (running)
			child.e_();
		if (cleanup)
			child.cleanup();
		child.Y = null;
		aa.remove(child);
	}

	public void e(boolean cleanup) {
		if (Y != null)
			Y.a(this, cleanup);
	}

	public void removeSelf() {
		e(true);
	}

	public void f(boolean cleanup) {
		for (Object o : new ArrayList(aa)) {
			i c = (i) o;
			if (running)
				c.e_();
			if (cleanup)
				c.cleanup();
			c.Y = null;
		}
		aa.clear();
	}

	public List R() {
		return aa;
	}

	public i O() {
		return Y;
	}

	// lifecycle
	public void c_() {
		for (Object o : new ArrayList(aa))
			((i) o).c_();
		e_2.a().resume(this);
		a_2.a().resume(this);
		running = true;
	}

	public void d_() {
		for (Object o : new ArrayList(aa))
			((i) o).d_();
	}

	public void e_() {
		e_2.a().pause(this);
		a_2.a().pause(this);
		running = false;
		for (Object o : new ArrayList(aa))
			((i) o).e_();
	}

	void cleanup() {
		a_2.a().a(this);
		e_2.a().a((Object) this);
		for (Object o : new ArrayList(aa))
			((i) o).cleanup();
	}

	protected void ccRelativeAnchor(boolean on) {
		relAnchor = on;
	}

	public boolean ccRunning() {
		return running;
	}

	// actions and schedules
	public void a(org.cocos2d.a.a.a_2 action) {
		a_2.a().add(action, this, !running);
	}

	public void U() {
		a_2.a().a(this);
	}

	public void h(int t) {
		a_2.a().removeByTag(this, t);
	}

	public void a(String selector, float interval) {
		e(selector);
		final Method m = ccFind(this, selector, 1);
		final i self = this;
		org.cocos2d.a.i cb = new org.cocos2d.a.i() {
			public void a(float dt) {
				ccInvoke(m, self, Float.valueOf(dt));
			}
		};
		if (named == null)
			named = new HashMap<String, org.cocos2d.a.i>();
		named.put(selector, cb);
		e_2.a().a(cb, this, interval, !running);
	}

	public void e(String selector) {
		org.cocos2d.a.i cb = named == null ? null : named.remove(selector);
		if (cb != null)
			e_2.a().unschedule(cb);
	}

	/** Public method {@code name} of target's class taking {@code args} parameters. */
	public static Method ccFind(Object target, String name, int args) {
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == args)
				return m;
		throw new IllegalArgumentException(target.getClass().getName() + "." + name);
	}

	public static void ccInvoke(Method m, Object target, Object... args) {
		try {
			m.setAccessible(true);
			m.invoke(target, args);
		} catch (InvocationTargetException ex) {
			Throwable c = ex.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
	}

	// position, anchor, size, scale, rotation, visibility, tag
	public void a(float x, float y) {
		px = x;
		py = y;
	}

	public void e(e p) {
		a(p.a, p.b);
	}

	public e J() {
		return e.c(px, py);
	}

	public e K() {
		return e.c(px, py);
	}

	public void d(float x, float y) {
		ax = x;
		ay = y;
	}

	public void d(e p) {
		d(p.a, p.b);
	}

	public e H() {
		return e.c(ax, ay);
	}

	public void a(org.cocos2d.m.g s) {
		w = s.a;
		h = s.b;
	}

	public org.cocos2d.m.g F() {
		return org.cocos2d.m.g.a(w, h);
	}

	public void e(float s) {
		sx = sy = s;
	}

	public float D() {
		return sx;
	}

	public float B() {
		return sx;
	}

	public float ccScaleY() {
		return sy;
	}

	public void ccScale(float x, float y) {
		sx = x;
		sy = y;
	}

	public void b(float degrees) {
		rot = degrees;
	}

	public float ccRotation() {
		return rot;
	}

	public void d(boolean visible) {
		vis = visible;
	}

	public boolean N() {
		return vis;
	}

	public void f(int t) {
		tag = t;
	}

	public int P() {
		return tag;
	}

	// coordinates: a(..) world to node space, b(..) node to world space
	public void a(float x, float y, e out) {
		if (Y != null)
			Y.a(x, y, out);
		else
			out.b(x, y);
		float X = out.a - px, Yv = out.b - py;
		if (!relAnchor) {
			X -= ax * w;
			Yv -= ay * h;
		}
		if (rot != 0) {
			double r = Math.toRadians(rot);
			float c = (float) Math.cos(r), s = (float) Math.sin(r);
			float t = X * c - Yv * s;
			Yv = X * s + Yv * c;
			X = t;
		}
		out.b((sx == 0 ? 0 : X / sx) + ax * w, (sy == 0 ? 0 : Yv / sy) + ay * h);
	}

	public void b(float x, float y, e out) {
		out.b(x, y);
		for (i n = this; n != null; n = n.Y) {
			float X = (out.a - n.ax * n.w) * n.sx, Yv = (out.b - n.ay * n.h) * n.sy;
			if (n.rot != 0) {
				double r = -Math.toRadians(n.rot);
				float c = (float) Math.cos(r), s = (float) Math.sin(r);
				float t = X * c - Yv * s;
				Yv = X * s + Yv * c;
				X = t;
			}
			X += n.px;
			Yv += n.py;
			if (!n.relAnchor) {
				X += n.ax * n.w;
				Yv += n.ay * n.h;
			}
			out.b(X, Yv);
		}
	}

	// drawing: the director visits the running scene each frame with a GL that draws nothing
	public void b(GL10 gl) {
		// Unlike the engine's node, whose visit pushes the GL matrix and applies the node's own
		// transform around its drawing, this stub only calls c, then the negative-z children, then
		// a, then the rest, so only the order of these hooks remains.
		if (!vis)
			return;
		c(gl);
		int k = 0;
		for (; k < aa.size() && ((i) aa.get(k)).z < 0; k++)
			((i) aa.get(k)).b(gl);
		a(gl);
		for (; k < aa.size(); k++)
			((i) aa.get(k)).b(gl);
	}

	public void a(GL10 gl) {
	}

	public void c(GL10 gl) {
	}
}
