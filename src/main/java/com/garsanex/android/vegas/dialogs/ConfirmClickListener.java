/*
 * Forwards each click to onActionButton on the SocialDialog given at construction.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	ConfirmClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		dialog.onActionButton();
	}
}
