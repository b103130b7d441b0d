/*
 * Dismiss callback bound to an AvatarDialog, whose single method resets state shared through
 * static members rather than through the owner it stores.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

/**
 * On dismiss, clears AvatarDialog.sDialogShowing first, then org.cocos2d.c.d.b().a(true).
 */
final class AchievementDismissListener implements android.content.DialogInterface.OnDismissListener
{
	final AvatarDialog owner;

	AchievementDismissListener(AvatarDialog avatardialog)
	{
		owner = avatardialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialoginterface)
	{
		// The flag is static, so it is cleared for AvatarDialog as a whole, not just for owner.
		AvatarDialog.sDialogShowing = false;
		org.cocos2d.c.d.b().a(true);
	}
}
