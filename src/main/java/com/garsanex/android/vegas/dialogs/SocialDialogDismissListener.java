/*
 * Dismiss hook for SocialDialog. It saves the list position, unregisters the dialog's three
 * EventManager observers and defers the rest to a DismissCleanupTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.widget.ListView;

import com.garsanex.android.common.EventManager;

import org.cocos2d.g.c;

final class SocialDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
	private final ListView listView;

	final SocialDialog dialog;
	SocialDialogDismissListener(SocialDialog socialDialog, ListView listView) {
		dialog = socialDialog;
		this.listView = listView;
	}

	public final void onDismiss(DialogInterface dialogInterface) {

		// This is the list's first visible row, not a tab number.
		SocialDialog.lastTabIndex = listView.getFirstVisiblePosition();

		// Removing the observers stops later posts from reaching a closed dialog. Removing one
		// that is not registered changes nothing.
		EventManager.getInstance().removeObserver(dialog.communityListener);
		EventManager.getInstance().removeObserver(dialog.friendsListener);
		EventManager.getInstance().removeObserver(dialog.avatarListener);

		c.h().e().a(new DismissCleanupTask(this));
	}
}
