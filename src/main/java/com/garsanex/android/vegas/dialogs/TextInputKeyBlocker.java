/*
 * Key listener for TextInputDialog: only key code 84 is consumed, and every other key, including
 * back, returns false and gets the dialog's normal handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class TextInputKeyBlocker implements DialogInterface.OnKeyListener {
    final TextInputDialog owner;
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // consume the search key
        return keyCode == 84;
    }

    TextInputKeyBlocker(TextInputDialog owner) {
        this.owner = owner;
    }
}
