/*
 * Observer that ignores the first notification argument and passes the second to
 * PatricksDayEvent.onBuildingPurchased on the event it was built with.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class BuildingTaskCallback extends MessageBox {
	final PatricksDayEvent manager;

	BuildingTaskCallback(PatricksDayEvent patricksDayEvent2, String str) {
		super(str);
		this.manager = patricksDayEvent2;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
		this.manager.onBuildingPurchased(obj2);
	}
}
