/*
 * Runnable created with a SavePositionOnDismissListener owner. When run, it calls
 * AchievementDialog.access$000() and then c.h().r(), in that order.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class ResetDialogTask implements Runnable {

    final SavePositionOnDismissListener owner;

    ResetDialogTask(SavePositionOnDismissListener savePositionOnDismissListener) {
        this.owner = savePositionOnDismissListener;
    }

    @Override
    public final void run()
    {
        AchievementDialog.access$000();
        c.h().r();
    }
}
