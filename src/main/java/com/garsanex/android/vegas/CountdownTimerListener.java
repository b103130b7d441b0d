/*
 * Touch handler that opens PatricksDayDialog only when the map is live and the PatricksDayEvent
 * stage event exists. The dialog gets that event's end time minus the current time, cast to long.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BadgeStyle;

final class CountdownTimerListener implements BadgeStyle {
	final CityMapLayer owner;

	CountdownTimerListener(CityMapLayer parent) {
		this.owner = parent;
	}
	
	
	@Override
	public void onTouch() {
		if (!com.garsanex.android.vegas.GameState.getInstance().isUsingCachedMap()) {
			// The same id is looked up again on the next line to read the end time.
			if (com.garsanex.android.vegas.GameState.getInstance().getEvents().getEventById(com.garsanex.android.vegas.events.PatricksDayEvent.getStage()) != null) {
				com.garsanex.android.vegas.dialogs.PatricksDayDialog.show((long) (com.garsanex.android.vegas.GameState.getInstance().getEvents().getEventById(com.garsanex.android.vegas.events.PatricksDayEvent.getStage()).getTimeEnd() - com.garsanex.android.common.TimeManager.getCurrentTime()));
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
