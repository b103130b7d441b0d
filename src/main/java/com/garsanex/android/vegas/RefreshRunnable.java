/*
 * Calls updateFriendsCounter on the GameState held by the RefreshCallback that created and posted
 * it.
 */
package com.garsanex.android.vegas;

final class RefreshRunnable implements Runnable {
    final RefreshCallback callback;

    RefreshRunnable(RefreshCallback refreshCallback) {
        this.callback = refreshCallback;
    }

    @Override
    public final void run() {
        this.callback.screen.updateFriendsCounter();
    }
}
