/*
 * A key hook for AlertDialog2 that swallows the search key.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AlertDialogKeyListener implements DialogInterface.OnKeyListener {
    final AlertDialog2 owner;

    AlertDialogKeyListener(AlertDialog2 alertDialog) {
        owner = alertDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 84 is KeyEvent.KEYCODE_SEARCH. Returning true consumes that key; every other key falls
        // through to the dialog's default handling.
        return keyCode == 84;
    }
}
