/*
 * On dismissal of the shop info dialog, passes a ResetFlagTask to c.h().e().a instead of resetting
 * state in the listener itself.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ShopDismissListener implements DialogInterface.OnDismissListener {
    final ShopInfoDialog shop;

    ShopDismissListener(ShopInfoDialog shopInfoDialog) {
        shop = shopInfoDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        c.h().e().a(new ResetFlagTask(this));
    }
}
