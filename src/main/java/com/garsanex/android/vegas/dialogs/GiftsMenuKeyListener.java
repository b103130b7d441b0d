/*
 * Returns true only for key code 84, so back and every other key fall through to the dialog's
 * default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Swallows the search key (84) while the gifts dialog is shown.
final class GiftsMenuKeyListener implements DialogInterface.OnKeyListener {
    final GiftsDialog owner;

    GiftsMenuKeyListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        boolean flag = false;
        if (i == 84) {
            flag = true;
        }
        return flag;
    }
}
