package com.garsanex.android.vegas.dialogs;

final class ShopDismissTask implements Runnable {
	ShopDismissTask(ShopWindowDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public final void run() {
        // locked is cleared before onDialogDismissed is called on the owner.
        this.dismissListener.owner.locked = false;
        this.dismissListener.owner.onDialogDismissed();
	}
	
	final ShopWindowDismissListener dismissListener;
}
