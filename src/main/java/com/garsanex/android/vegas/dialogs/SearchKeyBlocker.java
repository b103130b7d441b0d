/*
 * Consumes only key code 84, the search key, for the purchase window and returns false for every
 * other key.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SearchKeyBlocker implements DialogInterface.OnKeyListener {
    final PurchaseDialog purchaseDialog;

    SearchKeyBlocker(PurchaseDialog purchaseDialog) {
        this.purchaseDialog = purchaseDialog;
    }

    public boolean onKey(DialogInterface unused, int keyCode, KeyEvent unused2) {
        return keyCode == 84;
    }
}
