/*
 * Runnable from a SocialDialogDismissListener that runs the static SocialDialog.onDialogDismissed
 * hook and then c.h().r(), in that order.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class DismissCleanupTask implements Runnable {
	DismissCleanupTask(SocialDialogDismissListener dismissListener) {
		
		outer = dismissListener;
	}

	public final void run() {
		SocialDialog.onDialogDismissed();
		c.h().r();
	}
	private final SocialDialogDismissListener outer;
}
