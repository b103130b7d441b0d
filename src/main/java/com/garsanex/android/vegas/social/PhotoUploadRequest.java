/*
 * Keeps the bitmap and message until session.a calls a(Bundle), which ignores the bundle and runs
 * PhotoShare.uploadPhoto.
 */
package com.garsanex.android.vegas.social;

import android.graphics.Bitmap;
import android.os.Bundle;

final class PhotoUploadRequest extends SocialRequestListener {
	private final Bitmap bitmap;
	private final String message;

	PhotoUploadRequest(Bitmap bitmap, String message) {
		this.bitmap  = bitmap;
		this.message = message;
	}
	
	@Override
	public final void a(Bundle values) {
		PhotoShare.uploadPhoto(bitmap, message);
	}	
}
