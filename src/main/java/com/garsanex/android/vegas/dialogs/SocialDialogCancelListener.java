/*
 * Cancel hook for SocialDialog. It defers its cleanup to a CancelCleanupTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class SocialDialogCancelListener implements android.content.DialogInterface.OnCancelListener {
	SocialDialogCancelListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onCancel(DialogInterface dialogInterface) {
		// The task holds this listener so it can reach the dialog, and is handed to c.h().e().a.
		c.h().e().a(new CancelCleanupTask(this));
	}
	final SocialDialog dialog;
}
