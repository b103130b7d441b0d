/*
 * Receives the result of the feed post made by FeedPostRunnable. Only a result bundle containing
 * "post_id" calls GameState's onFacebookRegistered; every other callback does nothing.
 */
package com.garsanex.android.vegas.social;

import android.os.Bundle;

import com.garsanex.android.vegas.GameState;

final class FeedPostListener implements com.a.a.h {
	final FeedPostRunnable owner;
	
	FeedPostListener(FeedPostRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(Bundle values) {
        if (values.containsKey("post_id")) {
            GameState.getInstance().onFacebookRegistered();
        }
	}

	@Override
	public final void a() {}
	@Override
	public final void a(com.a.a.i e) {}
	
	@Override
	public final void a(com.a.a.e e) {}	
}
