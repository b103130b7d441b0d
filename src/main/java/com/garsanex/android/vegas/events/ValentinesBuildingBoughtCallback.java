/*
 * Observer for building purchases that forwards the bought Building to
 * ValentinesDayEvent.onBuildingBought, which may advance the holiday stage.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class ValentinesBuildingBoughtCallback extends MessageBox {
	final ValentinesDayEvent owner;

	ValentinesBuildingBoughtCallback(ValentinesDayEvent valentinesDayEvent, String str) {
		super(str);
		this.owner = valentinesDayEvent;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
        this.owner.onBuildingBought(obj2);
    }
}
