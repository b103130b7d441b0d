/*
 * Cancel listener for an AchievementDialog that does no work inside the callback itself. Instead
 * it hands a ReloadRunnable wrapping this listener to c.h().e().a.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class PendingDialogCancelListener implements DialogInterface.OnCancelListener {

    final AchievementDialog owner;

    PendingDialogCancelListener(AchievementDialog achievementDialog) {
        owner = achievementDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        c.h().e().a(new ReloadRunnable(this));
    }
}
