/*
 * Ignore-button callback for the LuckEvent alert, forwarding the press to that event's
 * confirmIgnore.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class LuckEventCallback
implements CancelCallback {
    final LuckEvent event;

    LuckEventCallback(LuckEvent luckEvent) {
        this.event = luckEvent;
    }

    @Override
    public final void onCancelled() {
        this.event.confirmIgnore();
    }
}
