package org.cocos2d.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.m.e;

/**
 * Stand-in for the engine's director. Holds the Activity (a / b()) and the GL view; a Handler on
 * the main Looper runs one frame per animation interval: actions, then scheduled callbacks
 * (unless paused), then a pending scene switch, then a visit of the running scene with d_3, the GL
 * stand-in (WindowGL) that the GL view's attachment gives.
 * Sizes are the GL view's, else the display's; touch points are flipped to GL coordinates.
 */
public class c {
	public static Activity a;
	public static GL10 d_3;
	private static final c INSTANCE = new c();

	private org.cocos2d.h.g view;
	private Handler handler;
	private double interval = 1 / 60.0;
	private boolean animating, paused, cleanupOld;
	private long last;
	private int surfaceW, surfaceH, orientation;
	private org.cocos2d.e.d running, next;
	private final ArrayList<org.cocos2d.e.d> stack = new ArrayList<org.cocos2d.e.d>();

	private final Runnable frame = new Runnable() {
		public void run() {
			if (!animating)
				return;
			long now = SystemClock.uptimeMillis();
			float dt = last == 0 ? (float) interval : (now - last) / 1000f;
			last = now;
			handler.postDelayed(this, Math.max(1, Math.round(interval * 1000)));
			drawScene(dt);
		}
	};

	public static c h() {
		return INSTANCE;
	}

	public static Activity b() {
		return a;
	}

	/** Attaches the GL view: its Activity becomes a, d_3 a GL stand-in, scenes start afresh and frames begin. */
	public void a(org.cocos2d.h.g v) {
		view = v;
		d_3 = WindowGL.create();
		if (v.getContext() instanceof Activity)
			a = (Activity) v.getContext();
		running = next = null;
		stack.clear();
		paused = false;
		if (handler != null)
			handler.removeCallbacks(frame);
		handler = new Handler(Looper.getMainLooper());
		animating = false;
		startAnimation();
	}

	public org.cocos2d.h.g e() {
		return view;
	}

	private void startAnimation() {
		if (animating || handler == null)
			return;
		animating = true;
		last = 0;
		handler.post(frame);
	}

	private void stopAnimation() {
		animating = false;
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	void drawScene(float dt) {
		if (!paused) {
			org.cocos2d.a.a_2.a().tick(dt);
			org.cocos2d.a.e_2.a().tick(dt);
		}
		if (next != null)
			setNextScene();
		if (running != null)
			running.b(d_3);
	}

	private void setNextScene() {
		org.cocos2d.e.d old = running;
		running = next;
		next = null;
		if (old != null) {
			old.e_();
			if (cleanupOld)
				((i) old).cleanup();
		}
		running.c_();
		running.d_();
	}

	private static org.cocos2d.e.d unwrap(org.cocos2d.e.d s) {
		return s instanceof org.cocos2d.l.e ? ((org.cocos2d.l.e) s).inScene : s;
	}

	/** Runs the first scene. */
	public void a(org.cocos2d.e.d scene) {
		c(scene);
	}

	/** Replaces the running scene. */
	public void b(org.cocos2d.e.d scene) {
		scene = unwrap(scene);
		if (stack.isEmpty()) {
			c(scene);
			return;
		}
		stack.set(stack.size() - 1, scene);
		next = scene;
		cleanupOld = true;
	}

	/** Pushes a scene over the running one. */
	public void c(org.cocos2d.e.d scene) {
		scene = unwrap(scene);
		stack.add(scene);
		next = scene;
		cleanupOld = false;
	}

	/** Pops the running scene. */
	public void m() {
		stack.remove(stack.size() - 1);
		if (stack.isEmpty()) {
			n();
			return;
		}
		next = stack.get(stack.size() - 1);
		cleanupOld = true;
	}

	public org.cocos2d.e.d ccRunningScene() {
		return running;
	}

	/** Ends: the running scene exits and frames stop. */
	public void n() {
		if (running != null) {
			running.e_();
			((i) running).cleanup();
		}
		running = next = null;
		stack.clear();
		stopAnimation();
	}

	/** Activity paused: frames stop. */
	public void o() {
		stopAnimation();
	}

	/** Activity resumed: frames go on. */
	public void p() {
		startAnimation();
	}

	/** Pauses actions and schedules (frames go on). */
	public void q() {
		paused = true;
	}

	public void r() {
		paused = false;
	}

	public void a(double seconds) {
		interval = seconds;
	}

	public void a(int deviceOrientation) {
		orientation = deviceOrientation;
	}

	public void a(GL10 gl, boolean created) {
	}

	/** Surface size changed. */
	public void a(int width, int height) {
		surfaceW = width;
		surfaceH = height;
	}

	public org.cocos2d.m.g i() {
		if (surfaceW > 0 && surfaceH > 0)
			return org.cocos2d.m.g.a(surfaceW, surfaceH);
		if (a == null)
			return org.cocos2d.m.g.a(0, 0);
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		return org.cocos2d.m.g.a(dm.widthPixels, dm.heightPixels);
	}

	public org.cocos2d.m.g j() {
		return i();
	}

	public org.cocos2d.m.g k() {
		return i();
	}

	/** Touch to GL coordinates (y up). */
	public void a(float x, float y, e out) {
		out.b(x, i().b - y);
	}

	public e b(e p) {
		return e.c(p.a, i().b - p.b);
	}
}
