/*
 * Runnable from a SocialDialogCancelListener that calls the static SocialDialog.onDialogCancelled
 * hook and then a cocos2d call with true, in that order.
 */
package com.garsanex.android.vegas.dialogs;

final class CancelCleanupTask implements Runnable {
	CancelCleanupTask(SocialDialogCancelListener cancelListener) {
		outer = cancelListener;
	}

	public final void run() {
		SocialDialog socialDialog = outer.dialog;
		SocialDialog.onDialogCancelled();
		org.cocos2d.c.d.b().a(true);
	}
	private final SocialDialogCancelListener outer;
}
