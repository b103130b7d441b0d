/*
 * Notification observer that calls owner.enableEvents() once TutorialManager reports the tutorial
 * finished. Before that point, each notification it receives does nothing.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.TutorialManager;

final class ActiveRefreshHandlerAlt extends MessageBox {
	final EventsPanel owner;

	ActiveRefreshHandlerAlt(EventsPanel owner_, String notification) {
		super(notification);
		this.owner = owner_;
	}
	
	@Override
	public final void onNotification(Object sender, Object data) {
		if(TutorialManager.getInstance().isFinished()) {
			owner.enableEvents();
		}
	}

}
