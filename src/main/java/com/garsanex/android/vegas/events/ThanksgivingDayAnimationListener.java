/*
 * Touch handler for the turkey badge that opens HolidayProgressDialog in thanksgiving mode with
 * the time left, computed as the event's end minus TimeManager.getCurrentTime.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.dialogs.HolidayProgressDialog;

final class ThanksgivingDayAnimationListener implements BadgeStyle {
	final ThanksgivingDayEvent owner;

	ThanksgivingDayAnimationListener(ThanksgivingDayEvent thanksgivingDayEvent) {
		this.owner = thanksgivingDayEvent;
	}

	@Override
	public final void onTouch() {
		// Does nothing on a cached map or when the event id no longer resolves to an event.
		if (!GameState.getInstance().isUsingCachedMap() && this.owner.manager.getEventById(this.owner.eventId) != null) {
			HolidayProgressDialog.show((long) (this.owner.manager.getEventById(this.owner.eventId).getTimeEnd() - TimeManager.getCurrentTime()), "thanksgiving");
		}
	}

	@Override
	public final void onShouldBeRemoved() {
	}
}
