/*
 * Key listener for the warehouse dialog that consumes the search key and returns false for every
 * other key, leaving it to the dialog's own handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class WarehouseKeyListener implements DialogInterface.OnKeyListener {
    final WarehouseDialog owner;

    WarehouseKeyListener(final WarehouseDialog warehouseDialog) {
        super();
        this.owner = warehouseDialog;
    }

    // Consumes the search key
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_SEARCH);
    }
}
