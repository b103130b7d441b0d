/*
 * Badge touch handler for a PatricksDayEvent that opens PatricksDayDialog with the seconds left
 * until the event ends; removal needs no cleanup.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.PatricksDayDialog;
import com.garsanex.android.vegas.map.BadgeStyle;

final class CountdownListener implements BadgeStyle {
	final PatricksDayEvent owner;

	CountdownListener(PatricksDayEvent patricksDayEvent) {
		this.owner = patricksDayEvent;
	}

	@Override
	public final void onTouch() {
		// Skips the dialog on a cached map or once the event id no longer resolves; otherwise
		// remaining = timeEnd − now/1000, e.g. 5000 − 4400 = 600 seconds.
		if (!GameState.getInstance().isUsingCachedMap() && this.owner.manager.getEventById(this.owner.eventId) != null) {
			PatricksDayDialog.show(this.owner.manager.getEventById(this.owner.eventId).getTimeEnd() - (System.currentTimeMillis() / 1000));
		}
	}

	@Override
	public final void onShouldBeRemoved() {
	}
}
