/*
 * On dismiss it hands a ResetShowingTask to c.h().e().a(...), and that task clears
 * LevelUpDialog.showing so show() works again.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class LevelUpDismissListener implements DialogInterface.OnDismissListener {
    final LevelUpDialog outer;

    LevelUpDismissListener(LevelUpDialog paramLevelUpDialog) {
        outer = paramLevelUpDialog;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        c.h().e().a(new ResetShowingTask(this));
    }
}
