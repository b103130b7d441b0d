/*
 * Forwards each click to shareFacebook on the SocialDialog held in dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SubmitClickListener implements android.view.View.OnClickListener {
	SubmitClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		dialog.shareFacebook();
	}
	final SocialDialog dialog;
}
