package com.garsanex.android.vegas.social;

import com.garsanex.android.vegas.GameState;

/**
 * Queued once a postStatus post is accepted. Calls GameState's onTwitterRegistered on the e() handler.
 */
final class TwitterStatusRunnable implements Runnable {
    @Override
    public final void run() {
        GameState.getInstance().onTwitterRegistered();
    }
}
