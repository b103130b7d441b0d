/*
 * Observer for energy-change notifications. Instead of updating the owning TopPanel directly, it
 * hands a new EnergyRefreshRunnable to org.cocos2d.g.c.h().e().a.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

class EnergyChangedListener extends MessageBox {

	final TopPanel owner;

	EnergyChangedListener(TopPanel owner, String notification) {
		super(notification);
		this.owner = owner;
	}
	
	@Override
	public final void onNotification(Object sender, Object data) {
		org.cocos2d.g.c.h().e().a(new EnergyRefreshRunnable(this));
	}

}
