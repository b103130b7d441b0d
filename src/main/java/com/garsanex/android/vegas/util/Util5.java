package com.garsanex.android.vegas.util;

import android.view.MotionEvent;

/**
 * Multi-pointer MotionEvent calls, which exist from API level 5 on. Callers check the SDK level
 * before using this class.
 */
public final class Util5 {

	public static int getPointerCount(final MotionEvent event) {
		return event.getPointerCount();
	}

	public static float getX(final MotionEvent event, final int pointerIndex) {
		return event.getX(pointerIndex);
	}

	public static float getY(final MotionEvent event, final int pointerIndex) {
		return event.getY(pointerIndex);
	}
}
