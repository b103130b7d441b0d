/*
 * Touch handler for the heart badge that opens ValentineDialog's progress view with the event's
 * end minus TimeManager.getCurrentTime.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.dialogs.ValentineDialog;

final class ValentinesAnimationListener implements BadgeStyle {
	final ValentinesDayEvent owner;

	ValentinesAnimationListener(ValentinesDayEvent valentinesDayEvent) {
		this.owner = valentinesDayEvent;
	}

	@Override
	public final void onTouch() {
		// Skips the dialog on a cached map or when the event can no longer be found by its id.
		if (!GameState.getInstance().isUsingCachedMap() && this.owner.manager.getEventById(this.owner.eventId) != null) {
			ValentineDialog.showProgress((long) (this.owner.manager.getEventById(this.owner.eventId).getTimeEnd() - TimeManager.getCurrentTime()));
		}
	}

	@Override
	public final void onShouldBeRemoved() {
	}
}
