/*
 * Key listener for the St. Patrick's Day dialog. Returning false for every key but one leaves Back
 * and other keys to the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final PatricksDayDialog dialog;

    BackKeyListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final boolean onKey(DialogInterface di, int key, KeyEvent event) {
        // swallow the search key
        return key == 84;
    }
}
