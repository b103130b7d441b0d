/*
 * Notification observer that calls disableEvents on its EventsPanel whenever its notification
 * fires.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

class ShowHandler extends MessageBox {
	
	final EventsPanel owner;

	ShowHandler(EventsPanel owner_, String notification) {
		super(notification);
		owner = owner_;
	}
	
	@Override
	public final void onNotification(Object sender, Object data) {
		owner.disableEvents();
	}

}
