/*
 * Observer registered under the constructor's name; every notification toggles the owner's
 * overview, whatever the sender and data.
 */
package com.garsanex.android.vegas;

final class ControllerAction extends com.garsanex.android.common.MessageBox {
	final CityMapLayer owner;
	ControllerAction(CityMapLayer parent, String name) {
		super(name);
		this.owner = parent;
	}
	@Override
	public void onNotification(Object sender, Object data) {
		this.owner.toggleOverview();
	}
}
