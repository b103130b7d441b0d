/*
 * AsyncTask runner: doInBackground executes the single request off the UI thread and stores the
 * outcome in fields. onPostExecute then reports onSuccess only if the call succeeded and response
 * bytes exist, and otherwise reports onFailure.
 */
package com.garsanex.android.common;

import android.os.AsyncTask;

	// AsyncTask runner
final class RequestTask extends AsyncTask {

	final RequestManager owner;
	private Request request;
	private boolean success;

	RequestTask(RequestManager owner) {
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		this.request = ((Request[]) arg0)[0];
		
		this.success = RequestManager.executeRequest(this.request);
		
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {

		if (this.request.listener != null) {
			if (this.success && this.request.response != null) {
				this.request.listener.onSuccess(this.request.requestId, this.request.response);
			} else {
				this.request.listener.onFailure();
			}
		}
	}
}
