/*
 * On notification it posts a RefreshRunnable holding this callback to what c.h().e() returns
 * instead of running it inline.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;
import org.cocos2d.g.c;

final class RefreshCallback extends MessageBox {
    final GameState screen;

    RefreshCallback(GameState gameState, String str) {
        super(str);
        this.screen = gameState;
    }

    @Override
    public final void onNotification(Object obj, Object obj2) {
        c.h().e().post(new RefreshRunnable(this));
    }
}
