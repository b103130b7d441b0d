/*
 * Attach-state listener tied to a countdown's Timer: when the watched view leaves its window the
 * timer is cancelled, and attaching does nothing.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import java.util.Timer;

final class CountdownDismissListener implements View.OnAttachStateChangeListener {
    final CountdownLabel owner;
    private final Timer timer;
    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Timer.cancel discards every scheduled run, so CountdownTimerTask stops updating the text
        // and decrementing the count.
        timer.cancel();

    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    CountdownDismissListener(CountdownLabel owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }
}
