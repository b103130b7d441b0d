/*
 * Fallback login callbacks installed by VkApi's context constructor: onSuccess hands a non-null
 * string to parseLoginResponse, which saves the tokens, then logs success or falls back to
 * onFailure, which only logs.
 */
package com.vk.api;

import android.util.Log;

final class DefaultVkListener implements VkListener
{
	final VkApi api;

	DefaultVkListener(VkApi api) {
		this.api = api;
	}

	@Override
	public final void onFailure() {
		Log.e("VK", "DEFAULT LISTENER");
		Log.v("VK", "Failure: didn't logged in");
	}

	@Override
	public final void onSuccess(String responseString) {
		if (responseString != null) {
			if (this.api.parseLoginResponse(responseString)) {
				Log.e("VK", "DEFAULT LISTENER");
				Log.v("VK", "Success: logged in");
			} else {
				onFailure();
			}
		}
	}
}
