/*
 * Holds an image post while TwitterShare.shareImage waits on client.a. a(Bundle) ignores the
 * bundle and calls postImage with the stored bitmap, message and callback, which may be null.
 */
package com.garsanex.android.vegas.social;

import android.graphics.Bitmap;
import android.os.Bundle;

final class TwitterPhotoRequest extends TwitterRequestListener {
	private final Bitmap bitmap;
	private final String message;
	private final TwitterCallback callback;

	TwitterPhotoRequest(Bitmap bitmap, String message, TwitterCallback callback) {
		this.bitmap = bitmap;
		this.message = message;
		this.callback = callback;
	}

	@Override
	public final void a(Bundle values) {
		TwitterShare.postImage(bitmap, message, callback);
	}
}
