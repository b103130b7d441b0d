/*
 * Key listener for the region sale dialog: only key code 84 is consumed, and every other key
 * returns false and gets the dialog's normal handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SuperSaleKeyBlocker implements DialogInterface.OnKeyListener {
    final RegionSaleDialog owner;
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // consume the search key
        return keyCode == 84;
    }

    SuperSaleKeyBlocker(RegionSaleDialog owner) {
        this.owner = owner;
    }
}
