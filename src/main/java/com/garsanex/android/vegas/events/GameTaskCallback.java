/*
 * Observer that ignores both notification arguments and has its PatricksDayEvent re-evaluate its
 * state through updateState on each notification.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class GameTaskCallback extends MessageBox {
	final PatricksDayEvent manager;

	GameTaskCallback(PatricksDayEvent patricksDayEvent2, String str) {
		super(str);
		this.manager = patricksDayEvent2;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
		this.manager.updateState();
	}
}
