/*
 * Handles dismissal of the achievements dialog. It stores the list's scroll position, then hands a
 * ResetDialogTask to c.h().e().a.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.widget.ListView;

import org.cocos2d.g.c;

final class SavePositionOnDismissListener implements DialogInterface.OnDismissListener {
    final AchievementDialog owner;

    SavePositionOnDismissListener(AchievementDialog achievementdialog, ListView listview) {
        owner = achievementdialog;
        listView = listview;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        // Stores the first visible row, e.g. 12 when rows from 12 on are visible. The field is
        // static, so all AchievementDialog instances share it.
        AchievementDialog.scrollPosition = listView.getFirstVisiblePosition();
        c.h().e().a(new ResetDialogTask(this));
    }

    private final ListView listView;
}
