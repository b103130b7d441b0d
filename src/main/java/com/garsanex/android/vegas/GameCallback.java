/*
 * A Callback that asks the game state singleton to refresh its UI when executed.
 */
package com.garsanex.android.vegas;

final class GameCallback implements Callback {

    @Override
    public final void execute() {
        GameState.getInstance().refreshUi();
    }
}
