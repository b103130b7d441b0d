/*
 * Reacts to the GiftsDialog being cancelled. It does no work in the callback itself and instead
 * hands a new CancelDismissRunnable to c.h().e().a.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialoginterface) {
        c.h().e().a(new CancelDismissRunnable(this));
    }

    final GiftsDialog owner;

    CancelListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }
}
