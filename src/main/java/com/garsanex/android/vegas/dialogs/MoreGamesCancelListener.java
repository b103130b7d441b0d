package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class MoreGamesCancelListener implements DialogInterface.OnCancelListener {
    final MoreGamesDialog outer;

    MoreGamesCancelListener(MoreGamesDialog paramMoreGamesDialog) {
        outer = paramMoreGamesDialog;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        // Reached from the close button or the back key; the sound plays in MoreGamesCancelTask.
        c.h().e().a(new MoreGamesCancelTask(this));
    }
}
