/*
 * Notification observer that calls owner.disableEvents() on each notification it receives.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class ShowHandlerAlt extends MessageBox {
	
	final EventsPanel owner;

	ShowHandlerAlt(EventsPanel owner_, String notification) {
		super(notification);
		owner = owner_;
	}
	
	@Override
	public final void onNotification(Object sender, Object data) {
		owner.disableEvents();
	}

}
