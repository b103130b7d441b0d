/*
 * A key hook for LevelUpDialog that consumes the search key so it has no effect while the level-up
 * dialog shows.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LevelUpMenuKeyListener implements DialogInterface.OnKeyListener {
    final LevelUpDialog outer;

    LevelUpMenuKeyListener(LevelUpDialog paramLevelUpDialog) {
        outer = paramLevelUpDialog;
    }

    @Override
    public final boolean onKey(DialogInterface paramDialogInterface,
                               int paramInt, KeyEvent paramKeyEvent) {
        // True consumes the search key; false lets other keys, such as back, take their normal
        // dialog path.
        return paramInt == KeyEvent.KEYCODE_SEARCH;
    }
}
