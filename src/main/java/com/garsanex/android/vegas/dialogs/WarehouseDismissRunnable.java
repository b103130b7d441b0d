package com.garsanex.android.vegas.dialogs;

import org.cocos2d.c.d;

final class WarehouseDismissRunnable implements Runnable {
    final WarehouseDismissListener listener;

    WarehouseDismissRunnable(final WarehouseDismissListener dismissListener4) {
        super();
        this.listener = dismissListener4;
    }

    public final void run() {
        WarehouseDialog owner = this.listener.owner;
        // Clearing this lets show() build a new dialog again.
        WarehouseDialog.opening = false;
        d.b().a(true);
        // Remember the last open tab for the next time the dialog is shown
        WarehouseDialog.savedTab = this.listener.owner.tabIndex;
    }
}
