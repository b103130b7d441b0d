/*
 * Notification observer that calls enableEvents on its EventsPanel only after the tutorial has
 * finished. Notifications that arrive while the tutorial is still running are ignored.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.TutorialManager;

final class ActiveRefreshHandler extends MessageBox {
	
	final EventsPanel owner;

	ActiveRefreshHandler(EventsPanel owner_, String notification) {
		super(notification);
		owner = owner_;
	}
	

	@Override
	public final void onNotification(Object sender, Object data) {
		if(TutorialManager.getInstance().isFinished()) {
			owner.enableEvents();
		}
	}
}
