/*
 * Any notification under its name makes the owner collect income; sender and data are ignored.
 */
package com.garsanex.android.vegas;

final class RefreshAction extends com.garsanex.android.common.MessageBox {
	final CityMapLayer owner;
	RefreshAction(CityMapLayer parent, String name) {
		super(name);
		this.owner = parent;
	}
	@Override
	public void onNotification(Object sender, Object data) {
		this.owner.collectIncome();
	}
}
