/*
 * Button handler for SocialDialog whose click calls the dialog's shareTwitter.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SocialCloseClickListener implements android.view.View.OnClickListener {
	SocialCloseClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		// The handler adds nothing of its own; all the work is in shareTwitter.
		dialog.shareTwitter();
	}
	final SocialDialog dialog;
}
