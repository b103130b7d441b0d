/*
 * Observer that forwards each notification's data to ValentinesDayEvent.onBuildingConstructed, but
 * only while the event manager reports index 0 for the name "valentine_day"; any other index drops
 * the notification.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;

final class ValentineDayListener extends MessageBox {
    final ValentinesDayEvent event;

    ValentineDayListener(ValentinesDayEvent event, String name) {
        super(name);
        this.event = event;
    }

    @Override
    public final void onNotification(Object obj, Object data) {
        if (GameState.getInstance().getEvents().indexOfName("valentine_day") == 0) {
            this.event.onBuildingConstructed(data);
        }
    }
}
