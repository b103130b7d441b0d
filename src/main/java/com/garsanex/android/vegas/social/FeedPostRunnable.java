/*
 * Queued by PhotoShare.postFeed; run sends the prepared bundle to session.a under "feed", with
 * FeedPostListener taking the reply.
 */
package com.garsanex.android.vegas.social;

import android.os.Bundle;

final class FeedPostRunnable implements Runnable {
	private final Bundle params;

	FeedPostRunnable(Bundle params) {
		this.params = params;
	}

	@Override
	public final void run() {
		PhotoShare.session.a(org.cocos2d.g.c.a, "feed", params, new FeedPostListener(this));
	}
}
