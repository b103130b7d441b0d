/*
 * Observer that, on any notification, calls showMenu(true) on the build menu and closes the shop
 * window.
 */
package com.garsanex.android.vegas;

final class HideShopAction extends com.garsanex.android.common.MessageBox {
	final ShopController owner;
	HideShopAction(ShopController parent, String name) {
		super(name);
		owner = parent;
	}
	@Override
	public void onNotification(Object sender, Object data) {
		this.owner.getShopPanel().showMenu(true);
		this.owner.getHud().close();
	}
}
