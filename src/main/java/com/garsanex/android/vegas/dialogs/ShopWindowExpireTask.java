/*
 * Checks the shop discount countdown on each timer tick and hides the shop once the countdown has
 * reached zero.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class ShopWindowExpireTask implements Runnable {
    final ShopWindow owner;

    ShopWindowExpireTask(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void run() {
        // The timer is stopped first, so no later tick repeats this. Any exception is logged
        // rather than thrown.
        if (owner.discountSecondsLeft == 0) {
            try {
                owner.stopTimer();
                SoundManager.playSound(R.raw.mouse_click);
                EventManager.getInstance().postNotification("ActionHideShop", null, null);
            } catch (Exception ee) {
                Log.e("ShopWindow", ee.toString());
            }
        }
    }
}
