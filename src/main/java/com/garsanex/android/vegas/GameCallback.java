package com.garsanex.android.vegas;

/**
 * Sends the recorded payments through GameState on each execute.
 */
final class GameCallback implements Callback {

    @Override
    public final void execute() {
        GameState.getInstance().sendPayments();
    }
}
