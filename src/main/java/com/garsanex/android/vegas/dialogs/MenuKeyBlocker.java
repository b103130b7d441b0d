/*
 * Key listener holding a CongratulationsWindow owner. It returns true, consuming the event, only
 * for keycode 84, and returns false for every other key so those keep their default dialog
 * handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyBlocker implements DialogInterface.OnKeyListener {

    final CongratulationsWindow owner;

    MenuKeyBlocker(CongratulationsWindow congratulationsWindow) {
        this.owner = congratulationsWindow;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Swallow the search key
        return keyCode == 84;
    }
}
