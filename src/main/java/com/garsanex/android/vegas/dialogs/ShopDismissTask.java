package com.garsanex.android.vegas.dialogs;

final class ShopDismissTask implements Runnable {
	ShopDismissTask(ShopDismissListener2 dismissListener) {
		this.dismissListener = dismissListener;
	}

	public final void run() {
        // locked is cleared before access$300 is called on the owner.
        this.dismissListener.owner.locked = false;
        ShopWindow.access$300(this.dismissListener.owner);
	}
	
	final ShopDismissListener2 dismissListener;
}
