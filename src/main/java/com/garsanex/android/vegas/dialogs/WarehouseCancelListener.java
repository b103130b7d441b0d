package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class WarehouseCancelListener implements DialogInterface.OnCancelListener {
    final WarehouseDialog owner;

    WarehouseCancelListener(final WarehouseDialog owner) {
        super();
        this.owner = owner;
    }

    public final void onCancel(DialogInterface v) {
        // Handles only the sound and event. State reset comes from WarehouseDismissListener.
        c.h().e().a(new WarehouseCancelRunnable(this));
    }
}
