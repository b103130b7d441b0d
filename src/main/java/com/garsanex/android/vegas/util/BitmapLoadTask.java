/*
 * Downloads one URL's bitmap on whatever thread runs it, then wraps the result and the same
 * callback in a BitmapCallbackTask and passes that to c.h().e().a; a failed download is delivered
 * as a null bitmap.
 */
package com.garsanex.android.vegas.util;

import android.graphics.Bitmap;

import org.cocos2d.g.c;

final class BitmapLoadTask implements Runnable {
	
	private final String url;
	private final DrawableCallback callback;
	
	BitmapLoadTask(final String url, final DrawableCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		final Bitmap bitmap = BitmapLoader.downloadBitmap(url);
		c.h().e().a(new BitmapCallbackTask(this, callback, bitmap));
	}
}
