/*
 * Consumes only the search key. Every other key returns false, so the dialog's default handling
 * still applies, including cancel on back.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PdInfoKeyListener implements DialogInterface.OnKeyListener {
    final PdInfoDialog outer;

    PdInfoKeyListener(PdInfoDialog paramPdInfoDialog) {
        outer = paramPdInfoDialog;
    }

    @Override
    public final boolean onKey(DialogInterface paramDialogInterface,
                               int paramInt, KeyEvent paramKeyEvent) {
        // Returns true only for KEYCODE_SEARCH.
        return paramInt == KeyEvent.KEYCODE_SEARCH;
    }
}
