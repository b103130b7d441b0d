/*
 * Observer on NOTIFICATION_GAME_LOAD that has its ValentinesDayEvent recompute the car setup and
 * construction listening through updateStageVisibility after each load.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class ValentinesGameLoadCallback extends MessageBox {
	final ValentinesDayEvent owner;

	ValentinesGameLoadCallback(ValentinesDayEvent valentinesDayEvent, String str) {
		super(str);
		this.owner = valentinesDayEvent;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
        this.owner.updateStageVisibility();
    }
}
