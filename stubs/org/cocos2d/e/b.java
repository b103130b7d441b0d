package org.cocos2d.e;

import android.view.MotionEvent;

import org.cocos2d.a.e_2;
import org.cocos2d.m.e;

/**
 * Stand-in for the engine's layer: a screen-sized node that can take touches (registered with the
 * touch dispatcher while it is in the running scene and touch-enabled) and schedule callbacks.
 */
public class b extends org.cocos2d.g.i {
	private boolean touchEnabled;

	public b() {
		ccScreenSized();
	}

	/** Size of the window, anchored at its centre, positioned by its corner. */
	private void ccScreenSized() {
		a(org.cocos2d.g.c.h().i());
		d(0.5f, 0.5f);
		ccRelativeAnchor(false);
	}

	public void b(boolean enabled) {
		if (enabled == touchEnabled)
			return;
		touchEnabled = enabled;
		if (ccRunning()) {
			if (enabled)
				q();
			else
				org.cocos2d.c.d.b().remove(this);
		}
	}

	protected void q() {
		org.cocos2d.c.d.b().a(this, 0, false);
	}

	public void c_() {
		if (touchEnabled)
			q();
		super.c_();
	}

	public void e_() {
		if (touchEnabled)
			org.cocos2d.c.d.b().remove(this);
		super.e_();
	}

	/** Touch began, ended, cancelled, moved; true claims the touch. */
	public boolean a(MotionEvent event) {
		return false;
	}

	public boolean b(MotionEvent event) {
		return false;
	}

	public boolean c(MotionEvent event) {
		return false;
	}

	public boolean d(MotionEvent event) {
		return false;
	}

	public void a(org.cocos2d.a.i callback, float interval) {
		e_2.a().a(callback, this, interval, !ccRunning());
	}

	public void b(org.cocos2d.a.i callback) {
		e_2.a().unschedule(callback);
	}

	/** Calls this layer's a(float) every frame. */
	public void W() {
		if (this instanceof org.cocos2d.a.i)
			a((org.cocos2d.a.i) this, 0);
	}

	public e e(float x, float y) {
		e p = new e();
		a(x, y, p);
		return p;
	}

	public e f(e p) {
		return e(p.a, p.b);
	}
}
