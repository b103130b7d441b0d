/*
 * Passes the notification's data to the static CityMapLayer.handleKey; null or non-Integer data
 * throws.
 */
package com.garsanex.android.vegas;

final class SetValueAction extends com.garsanex.android.common.MessageBox {
	final CityMapLayer owner;
	SetValueAction(CityMapLayer parent, String name) {
		super(name);
		this.owner = parent;
	}
	@Override
	public void onNotification(Object sender, Object data) {
		CityMapLayer.handleKey(((Integer)data).intValue());
	}
}
