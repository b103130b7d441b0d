/*
 * Worker loop that takes requests from the owner's queue one at a time, runs each one and calls
 * its listener on this thread. When poll finds the queue empty it clears the owner's workerThread,
 * so the next dispatch starts a new thread.
 */
package com.garsanex.android.common;

// sync worker runner
final class RequestQueueRunner implements Runnable {

	final RequestManager owner;

	RequestQueueRunner(RequestManager owner) {
		this.owner = owner;
	}

	public final void run() {

		while (true) {

			Request request = (Request) this.owner.requestQueue.poll();
			if (request == null)
				break;

			boolean success = RequestManager.executeRequest(request);

			if (request.listener != null) {
				if (success) {
					request.listener.onSuccess(request.requestId, request.response);

				} else {
					request.listener.onFailure();
				}
			}
		}
	
		this.owner.workerThread = null;
	}
}
