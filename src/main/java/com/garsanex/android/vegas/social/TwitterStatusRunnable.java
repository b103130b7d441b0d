package com.garsanex.android.vegas.social;

import com.garsanex.android.vegas.GameState;

/**
 * Queued by postStatus. Calls GameState's onTwitterRegistered on the e() handler.
 */
final class TwitterStatusRunnable implements Runnable {
    @Override
    public final void run() {
        GameState.getInstance().onTwitterRegistered();
    }
}
