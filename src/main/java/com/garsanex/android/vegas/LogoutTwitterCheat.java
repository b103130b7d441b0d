/*
 * Callback that calls logoutTwitter on the shared GameState instance.
 */
package com.garsanex.android.vegas;

final class LogoutTwitterCheat implements Callback {
    @Override
    public final void execute() {
        GameState.getInstance().logoutTwitter();
    }
}
