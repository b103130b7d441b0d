package com.garsanex.android.vegas.social;

/**
 * Called by TwitterResponseHandler only when a(String) delivers a reply.
 */
public interface TwitterCallback {
	public void onSuccess();
}
