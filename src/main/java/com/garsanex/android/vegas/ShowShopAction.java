/*
 * Observer that opens the shop window. Integer data first selects the tab, while null keeps the
 * current one. The build menu is then hidden and open2 is called on the window.
 */
package com.garsanex.android.vegas;

final class ShowShopAction extends com.garsanex.android.common.MessageBox {
	final ShopController owner;
	ShowShopAction(ShopController parent, String name) {
		super(name);
		owner = parent;
	}
	@Override
	public void onNotification(Object sender, Object data) {
		Integer tabId = (Integer)data;
		
		if (tabId != null) this.owner.getHud().setTab(tabId.intValue());
		this.owner.getShopPanel().hideMenu();
		this.owner.getHud().open2();
	}
}
