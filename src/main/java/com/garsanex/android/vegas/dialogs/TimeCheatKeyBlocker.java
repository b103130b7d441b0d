/*
 * Stateless key filter for the time dialog: the event is consumed only for code 84, and every
 * other key returns false.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class TimeCheatKeyBlocker implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // consume the search key
        return keyCode == 84;
    }
}
