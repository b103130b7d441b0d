/*
 * Timer tick for the discount countdown: lowers discountSecondsLeft by one, floored at 0, then
 * runs a ShopWindowExpireTask on the activity's UI thread to check for expiry.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class ShopWindowTimerTask implements Runnable {
    final ShopWindow owner;

    ShopWindowTimerTask(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void run() {
        ShopWindow shopWindow = owner;
        shopWindow.discountSecondsLeft = shopWindow.discountSecondsLeft - 1;
        owner.discountSecondsLeft = Math.max(owner.discountSecondsLeft, 0L);
        c.h();
        c.b().runOnUiThread(new ShopWindowExpireTask(owner));
    }
}
