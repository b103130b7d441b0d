/*
 * Button handler that closes SocialDialog through cancel.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SocialCancelClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	SocialCancelClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		// cancel() fires the cancel listener and then dismisses.
		dialog.dialog.cancel();
	}
}
