/*
 * Cleanup run after the shop dialog is cancelled: it clears the tab lock, stops the discount
 * timer, plays the click sound and posts an "ActionHideShop" notification with two null arguments.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class ShopWindowCancelTask implements Runnable {
    final ShopWindowCancelListener owner;

    ShopWindowCancelTask(ShopWindowCancelListener shopWindowCancelListener) {
        owner = shopWindowCancelListener;
    }

    @Override
    public final void run() {
        owner.owner.locked = false;
        owner.owner.stopTimer();
        SoundManager.playSound(R.raw.mouse_click);
        EventManager.getInstance().postNotification("ActionHideShop", null, null);
    }
}
