/*
 * Holds the values parsed by StartEventHandler and, when run, registers the event in GameState's
 * event list through addEvent.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

import java.util.HashMap;

final class StartEventRunnable implements Runnable {
	final StartEventHandler owner;
	private final int eventId;
	private final String type;
	/**
	 * Absolute end time in Unix seconds, not a duration.
	 */
	private final long endTime;
	private final int lifeCounter;
	private final boolean displayable;
	private final String icon;
	/**
	 * May be null when the action carried no usable options map.
	 */
	private final HashMap options;

	StartEventRunnable(StartEventHandler startEventHandler, int i, String str, long j, int i2, boolean z, String str2, HashMap hashMap) {
		this.owner = startEventHandler;
		this.eventId = i;
		this.type = str;
		this.endTime = j;
		this.lifeCounter = i2;
		this.displayable = z;
		this.icon = str2;
		this.options = hashMap;
	}

	@Override
	public final void run() {
		GameState.getInstance().getEvents().addEvent(this.eventId, this.type, this.endTime, this.lifeCounter, this.displayable, this.icon, this.options);
	}
}
