package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class DismissListener4 implements DialogInterface.OnDismissListener {
    final WarehouseDialog owner;

    DismissListener4(final WarehouseDialog owner) {
        super();
        this.owner = owner;
    }

    public final void onDismiss(DialogInterface v) {
        // The state reset runs later through DismissRunnable2, not inside this callback.
        c.h().e().a(new DismissRunnable2(this));
    }
}
