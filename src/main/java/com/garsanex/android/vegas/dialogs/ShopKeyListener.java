/*
 * Consumes the search key while the shop info dialog is open by returning true. Other keys return
 * false and keep their default behavior.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ShopKeyListener implements DialogInterface.OnKeyListener {
    final ShopInfoDialog shop;

    ShopKeyListener(ShopInfoDialog shopInfoDialog) {
        shop = shopInfoDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_SEARCH);
    }
}
