/*
 * Listens for VK login. A failure is only logged, and onSuccess starts a background thread that
 * runs VkUploadTask with the token and the stored share data.
 */
package com.garsanex.android.vegas.social;

import android.graphics.Bitmap;
import android.util.Log;

final class VkLoginCallback implements com.vk.api.VkListener {
	private final boolean showResult;
	private final Bitmap bitmap;
	private final String message;
	private final String title;
	private final boolean referral;
	private boolean started;
	
	VkLoginCallback(Bitmap bitmap, String message, String title, boolean referral, boolean showResult) {
		this.bitmap     = bitmap;
		this.message    = message;
		this.title      = title;		
		this.referral   = referral;
		this.showResult = showResult;
		this.started    = false;
	}

	@Override
	public final void onFailure() {
		Log.v("VK", "Failure: didn't logged in");				
	}

	@Override
	public final void onSuccess(String token) {
		// Guards against repeated onSuccess calls; only the first one starts an upload thread for
		// this instance.
		if (!started) {
			started = true;
			new Thread(new VkUploadTask(this, token, bitmap, message, title, referral, showResult)).start();
		}
	}	
}
