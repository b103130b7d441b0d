/*
 * Observer registered by PatricksDayEvent.updateState for building-constructed notifications. It
 * forwards the constructed object to onBuildingConstructed only when "patricks_day" is at index 0
 * of the game's event list. It clears the static buildingsComplete flag after every notification.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;

final class PatricksDayConstructedListener
extends MessageBox {
    final PatricksDayEvent event;

    PatricksDayConstructedListener(PatricksDayEvent patricksDayEvent, String name) {
        super(name);
        this.event = patricksDayEvent;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        int status = GameState.getInstance().getEvents().indexOfName("patricks_day");
        if (status == 0) {
            this.event.onBuildingConstructed(data);
        }
        PatricksDayEvent.clearState();
    }
}
