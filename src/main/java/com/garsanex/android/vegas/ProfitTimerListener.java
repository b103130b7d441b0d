/*
 * Touch handler that opens ValentineDialog's progress view only when the map is live and the
 * ValentinesDayEvent event exists. The view gets that event's end time minus the current time,
 * cast to long.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BadgeStyle;

final class ProfitTimerListener implements BadgeStyle {
	final CityMapLayer owner;

	ProfitTimerListener(CityMapLayer parent) {
		this.owner = parent;
	}

	@Override
	public void onTouch() {
		if (!com.garsanex.android.vegas.GameState.getInstance().isUsingCachedMap()) {
			// The same id is looked up again on the next line to read the end time.
			if (com.garsanex.android.vegas.GameState.getInstance().getEvents().getEventById(com.garsanex.android.vegas.events.ValentinesDayEvent.getEventId()) != null) {
				com.garsanex.android.vegas.dialogs.ValentineDialog.showProgress((long) (com.garsanex.android.vegas.GameState.getInstance().getEvents().getEventById(com.garsanex.android.vegas.events.ValentinesDayEvent.getEventId()).getTimeEnd() - com.garsanex.android.common.TimeManager.getCurrentTime()));
			}
		}
	}


	/**
	 * Holds no tile, so there is nothing to detach.
	 */
	@Override
	public void onShouldBeRemoved() {
		
	}

}
