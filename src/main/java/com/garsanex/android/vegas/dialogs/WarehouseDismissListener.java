package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class WarehouseDismissListener implements DialogInterface.OnDismissListener {
    final WarehouseDialog owner;

    WarehouseDismissListener(final WarehouseDialog owner) {
        super();
        this.owner = owner;
    }

    public final void onDismiss(DialogInterface v) {
        // The state reset runs later through WarehouseDismissRunnable, not inside this callback.
        c.h().e().a(new WarehouseDismissRunnable(this));
    }
}
