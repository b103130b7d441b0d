/*
 * On cancel it hands a LevelUpCancelTask, which releases the effect and plays the click sound, to
 * c.h().e().a(...).
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class LevelUpCancelListener implements DialogInterface.OnCancelListener {
    final LevelUpDialog outer;

    LevelUpCancelListener(LevelUpDialog paramLevelUpDialog) {
        outer = paramLevelUpDialog;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        c.h().e().a(new LevelUpCancelTask(this));
    }
}
