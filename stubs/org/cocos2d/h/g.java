package org.cocos2d.h;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * Stand-in for the engine's GL surface view (nothing renders): a(Runnable) queues the Runnable on
 * the main Looper, and touches go to the touch dispatcher.
 */
public class g extends SurfaceView {
	public g(Context context) {
		super(context);
	}

	public void a(Runnable event) {
		new Handler(Looper.getMainLooper()).post(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		org.cocos2d.c.d.b().dispatch(event);
		return true;
	}
}
