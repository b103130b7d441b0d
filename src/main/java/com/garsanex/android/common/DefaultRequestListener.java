/*
 * A RequestListener that does nothing, whose done flag subclasses can set so that executeRequest
 * stops a download.
 */
package com.garsanex.android.common;

public class DefaultRequestListener implements RequestListener {

	public void onSuccess(int requestId, byte[] response) {
		
	}
	
	public void onFailure() {
		
	}
	
	public final boolean isCancelled() {
		return done;
	}

	protected volatile boolean done = false;
}
