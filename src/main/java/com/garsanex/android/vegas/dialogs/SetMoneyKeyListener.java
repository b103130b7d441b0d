/*
 * Key handler for the set-money dialog that consumes only key code 84; every other key returns
 * false and gets the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SetMoneyKeyListener implements DialogInterface.OnKeyListener {
    final SetMoneyDialog owner;

    SetMoneyKeyListener(SetMoneyDialog setMoneyDialog) {
        owner = setMoneyDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 84;
    }
}
