/*
 * Key handler for the shop dialog that consumes only key code 84; all other keys return false and
 * keep the default dialog handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ShopWindowKeyListener implements DialogInterface.OnKeyListener {
    final ShopWindow owner;

    ShopWindowKeyListener(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 84;
    }
}
