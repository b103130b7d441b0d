/*
 * A key hook for MarathonDialog that consumes the search key and passes every other key on.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MarathonMenuKeyListener implements DialogInterface.OnKeyListener {

    final MarathonDialog marathon;

    MarathonMenuKeyListener(MarathonDialog marathon) {
        this.marathon = marathon;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the search key is swallowed. Returning false for the rest keeps back and other keys
        // working as usual in the dialog.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        } else {
            return false;
        }
    }
}
