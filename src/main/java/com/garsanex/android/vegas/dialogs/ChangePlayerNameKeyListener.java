/*
 * Key listener for the change-name dialog. It consumes key code 84 and lets every other key fall
 * through to the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ChangePlayerNameKeyListener implements DialogInterface.OnKeyListener {
    final ChangePlayerNameDialog dialog;

    ChangePlayerNameKeyListener(ChangePlayerNameDialog changePlayerNameDialog) {
        dialog = changePlayerNameDialog;
    }

    public final boolean onKey(DialogInterface dialoginterface, int i,
            KeyEvent keyevent) {
        // Returning true marks the event handled; false leaves it to the dialog.
        return (i == 84);
    }
}
