/*
 * Notification observer that asks its EventsPanel to rebuildEvents whenever its notification
 * fires.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

class RefreshHandler extends MessageBox {
	
	final EventsPanel owner;

	RefreshHandler(EventsPanel owner_, String notification) {
		super(notification);
		owner = owner_;
	}
	
	@Override
	public final void onNotification(Object sender, Object data) {
		owner.rebuildEvents();
	}

}
