package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class CancelListener5 implements DialogInterface.OnCancelListener {
    final WarehouseDialog owner;

    CancelListener5(final WarehouseDialog owner) {
        super();
        this.owner = owner;
    }

    public final void onCancel(DialogInterface v) {
        // Handles only the sound and event. State reset comes from DismissListener4.
        c.h().e().a(new CancelRunnable2(this));
    }
}
