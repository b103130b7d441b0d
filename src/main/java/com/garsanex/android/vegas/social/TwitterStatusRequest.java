/*
 * Holds a status post while shareStatus waits on client.a; a(Bundle) ignores the bundle and calls
 * postStatus.
 */
package com.garsanex.android.vegas.social;

import android.os.Bundle;

final class TwitterStatusRequest extends TwitterRequestListener {
	private final String message;
	private final TwitterCallback callback;

	TwitterStatusRequest(String message, TwitterCallback callback) {
		this.message = message;
		this.callback = callback;
	}
	
	@Override
	public final void a(Bundle values) {
		TwitterShare.postStatus(message, callback);
	}	
}
