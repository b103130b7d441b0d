/*
 * A key hook that swallows the search key while the help menu is open.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class HelpMenuKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True only for the search key; other keys get the dialog's default handling.
        return (keyCode == KeyEvent.KEYCODE_SEARCH);
    }
}
