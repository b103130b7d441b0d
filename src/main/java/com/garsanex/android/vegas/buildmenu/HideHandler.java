/*
 * Notification observer that calls disableEvents on its EventsPanel for every notification,
 * whatever the data.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

class HideHandler extends MessageBox {
	
	final EventsPanel owner;

	HideHandler(EventsPanel owner_, String notification) {
		super(notification);
		owner = owner_;
	}
	
	@Override
	public final void onNotification(Object sender, Object data) {
		owner.disableEvents();
	}

}
