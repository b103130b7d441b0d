/*
 * On dismiss it hands a ResetGuardTask to c.h().e().a(...), and that task clears
 * MoreGamesDialog.loading and calls c.h().r().
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class MoreGamesDismissListener implements DialogInterface.OnDismissListener {
    final MoreGamesDialog outer;

    MoreGamesDismissListener(MoreGamesDialog paramMoreGamesDialog) {
        outer = paramMoreGamesDialog;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        c.h().e().a(new ResetGuardTask(this));
    }
}
