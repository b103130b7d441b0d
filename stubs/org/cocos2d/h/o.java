package org.cocos2d.h;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the engine's GL task helper: runs tasks and the surface-ready callback on the main Looper. */
public class o {
	private static final o INSTANCE = new o();

	public static o a() {
		return INSTANCE;
	}

	public void a(final r task) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				task.a(org.cocos2d.g.c.d_3);
			}
		});
	}

	public void a(final t owner, final s ready, boolean once) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready.a(owner);
			}
		});
	}
}
