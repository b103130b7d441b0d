package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener5 implements DialogInterface.OnKeyListener {
    final LevelUpDialog outer;

    MenuKeyListener5(LevelUpDialog paramLevelUpDialog) {
        outer = paramLevelUpDialog;
    }

    @Override
    public final boolean onKey(DialogInterface paramDialogInterface,
                               int paramInt, KeyEvent paramKeyEvent) {
        // Consumes only the search key; back and all other keys get the default handling.
        return paramInt == KeyEvent.KEYCODE_SEARCH;
    }
}
