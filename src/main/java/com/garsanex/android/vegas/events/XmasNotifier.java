/*
 * Badge callback for XmasEvent. A touch on a live map opens the holiday progress dialog with the
 * time left until the event's timeEnd, and removal does nothing.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.dialogs.HolidayProgressDialog;

final class XmasNotifier implements BadgeStyle {
    final XmasEvent event;

    XmasNotifier(XmasEvent event) {
        this.event = event;
    }

    @Override
    public final void onTouch() {
        // A null lookup means the manager no longer holds the event, and the touch is ignored.
        if (!GameState.getInstance().isUsingCachedMap() && this.event.manager.getEventById(this.event.eventId) != null) {
            // The duration passed is timeEnd minus TimeManager.getCurrentTime(), cast to long.
            HolidayProgressDialog.show((long) (this.event.manager.getEventById(this.event.eventId).getTimeEnd() - TimeManager.getCurrentTime()), "xmas");
        }
    }

    @Override
    public final void onShouldBeRemoved() {
    }
}
