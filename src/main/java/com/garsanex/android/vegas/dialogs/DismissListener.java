/*
 * Reacts to the GiftsDialog being dismissed by handing a ResetAfterDismissRunnable to c.h().e().a
 * instead of resetting state inside the callback.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        c.h().e().a(new ResetAfterDismissRunnable(this));
    }

    final GiftsDialog owner;

    DismissListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }
}
