/*
 * Touch handler added to the shop grid during the tutorial; it consumes events whose action code
 * is 2 and lets every other action through.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class ShopWindowTouchListener implements View.OnTouchListener {
    final ShopWindowShowListener owner;

    ShopWindowTouchListener(ShopWindowShowListener shopWindowShowListener) {
        owner = shopWindowShowListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return 2 == event.getAction();
    }
}
