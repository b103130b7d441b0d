/*
 * Button handler for SocialDialog whose click calls the dialog's inviteByEmail.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SocialToggleClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	SocialToggleClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		// The click adds no logic of its own.
		dialog.inviteByEmail();
	}
}
