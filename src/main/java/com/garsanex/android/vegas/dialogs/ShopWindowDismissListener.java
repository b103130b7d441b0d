/*
 * Dismiss hook for ShopWindow. It records which grid position to restore, then defers further work
 * to a ShopDismissTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ShopWindowDismissListener implements DialogInterface.OnDismissListener {
	ShopWindowDismissListener(ShopWindow owner) {
		this.owner = owner;
	}

	public final void onDismiss(DialogInterface paramDialogInterface) {
        // -1 means no item is selected. Selected item 5 stores 5; with -1 and the grid scrolled to
        // row 12, it stores 12.
        if (owner.selectedItem != -1)
			this.owner.selection = this.owner.selectedItem;
		else
			this.owner.selection = this.owner.grid.getFirstVisiblePosition();
		
		// The selection is saved before the task is handed to c.h().e().a.
		c.h().e().a(new ShopDismissTask(this));
	}
	
	final ShopWindow owner;
}
