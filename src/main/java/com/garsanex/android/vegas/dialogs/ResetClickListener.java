/*
 * Forwards each click to shareVk on the SocialDialog given at construction.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ResetClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	ResetClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		dialog.shareVk();
	}
}
