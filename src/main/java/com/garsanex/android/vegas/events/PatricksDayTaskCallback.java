/*
 * Observer that passes the notification payload to onBuildingConstructed while patricks_day is the
 * first entry of the game's event list, then clears PatricksDayEvent's static state.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;

final class PatricksDayTaskCallback extends MessageBox {
    final PatricksDayEvent manager;

    PatricksDayTaskCallback(PatricksDayEvent patricksDayEvent, String str) {
        super(str);
        this.manager = patricksDayEvent;
    }

    @Override
    public final void onNotification(Object obj, Object obj2) {
        if (GameState.getInstance().getEvents().indexOfName("patricks_day") == 0) {
            this.manager.onBuildingConstructed(obj2);
        }
        // Runs whether or not the index check passed, so every notification clears the state.
        PatricksDayEvent.clearState();
    }
}
