/*
 * Touch handler that opens HolidayProgressDialog with "xmas" only when the map is live and the
 * event from XmasEvent.getLastEventId exists. The dialog gets that event's end time minus the
 * current time, cast to long.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BadgeStyle;

final class XmasTimerListener implements BadgeStyle {
	final CityMapLayer owner;

	XmasTimerListener(CityMapLayer parent) {
		this.owner = parent;
	}
	
	
	@Override
	public void onTouch() {
		if (!com.garsanex.android.vegas.GameState.getInstance().isUsingCachedMap()) {
			// The same id is looked up again on the next line to read the end time.
			if (com.garsanex.android.vegas.GameState.getInstance().getEvents().getEventById(com.garsanex.android.vegas.events.XmasEvent.getLastEventId()) != null) {
				com.garsanex.android.vegas.dialogs.HolidayProgressDialog.show((long) (com.garsanex.android.vegas.GameState.getInstance().getEvents().getEventById(com.garsanex.android.vegas.events.XmasEvent.getLastEventId()).getTimeEnd() - com.garsanex.android.common.TimeManager.getCurrentTime()), "xmas");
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
