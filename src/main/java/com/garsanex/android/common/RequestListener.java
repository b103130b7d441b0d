/*
 * Callback contract for request results, plus a cancellation check polled during the download.
 */
package com.garsanex.android.common;

public interface RequestListener {
	void onSuccess(int requestId, byte[] response);

	void onFailure();

	boolean isCancelled();
}
