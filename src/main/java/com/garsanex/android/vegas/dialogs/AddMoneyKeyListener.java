/*
 * Key listener for the add-money dialog. It consumes one key code and returns false for all other
 * keys, so they get default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AddMoneyKeyListener implements DialogInterface.OnKeyListener {
    public final boolean onKey(DialogInterface di, int key, KeyEvent event) {
        // swallow the search key
        if(key == 84)
            return true;
        return false;
    }
}
