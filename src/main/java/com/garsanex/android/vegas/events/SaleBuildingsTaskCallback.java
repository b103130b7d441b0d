/*
 * Observer for building purchases that passes the bought Building from the notification's second
 * argument to SaleBuildingsEvent.onBuildingChanged.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class SaleBuildingsTaskCallback extends MessageBox {
	final SaleBuildingsEvent owner;

	SaleBuildingsTaskCallback(SaleBuildingsEvent saleBuildingsEvent, String str) {
		super(str);
		this.owner = saleBuildingsEvent;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
        this.owner.onBuildingChanged(obj2);
    }
}
