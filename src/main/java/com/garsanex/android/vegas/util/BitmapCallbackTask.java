/*
 * Wraps a downloaded bitmap in a BitmapDrawable and hands it to a DrawableCallback when run;
 * BitmapLoadTask builds one of these after each download and passes it to c.h().e().a.
 */
package com.garsanex.android.vegas.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapCallbackTask implements Runnable {
	
	final BitmapLoadTask task;
	private final DrawableCallback callback;
	private final Bitmap bitmap;
	
	BitmapCallbackTask(final BitmapLoadTask task, final DrawableCallback callback, final Bitmap bitmap) {
		this.task = task;
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
        this.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
	}
}
