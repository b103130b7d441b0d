package com.garsanex.android.vegas.social;

/**
 * Called by TwitterResponseHandler only when a(String) delivers an accepted reply.
 */
public interface TwitterCallback {
	public void onSuccess();
}
