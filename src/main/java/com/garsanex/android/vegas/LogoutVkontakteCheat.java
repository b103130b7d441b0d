/*
 * Callback that calls logoutVkontakte on the shared GameState instance.
 */
package com.garsanex.android.vegas;

final class LogoutVkontakteCheat implements Callback {
    @Override
    public final void execute() {
        GameState.getInstance().logoutVkontakte();
    }
}
