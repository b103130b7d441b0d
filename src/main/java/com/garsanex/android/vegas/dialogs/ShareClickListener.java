/*
 * Forwards each click to shareMail on the SocialDialog given at construction.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ShareClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	ShareClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		dialog.shareMail();
	}
}
