/*
 * Sets the static SocialDialog.serviceMode to 1 and then redraws the tabs, so updateTabs sees the
 * new mode.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SelectModeOneListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	SelectModeOneListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		SocialDialog.serviceMode = 1;
		dialog.updateTabs();
	}
}
