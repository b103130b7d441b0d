/*
 * MessageBox built from a string and a GameState; on any notification it ignores both arguments
 * and calls the static GameState.doNothingB.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class ShowCallback extends MessageBox {
    final GameState screen;

    ShowCallback(GameState gameState, String str) {
        super(str);
        this.screen = gameState;
    }

    @Override
    public final void onNotification(Object obj, Object obj2) {
        GameState gameState = this.screen;
        GameState.doNothingB();
    }
}
