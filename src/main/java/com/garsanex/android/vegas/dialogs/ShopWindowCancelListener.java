/*
 * Cancel handler for the shop dialog that hands its cleanup to a ShopWindowCancelTask through
 * c.h().e().a instead of running it here.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ShopWindowCancelListener implements DialogInterface.OnCancelListener {
    final ShopWindow owner;

    ShopWindowCancelListener(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        c.h().e().a(new ShopWindowCancelTask(this));
    }
}
