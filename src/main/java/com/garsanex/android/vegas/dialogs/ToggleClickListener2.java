package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ToggleClickListener2 implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	ToggleClickListener2(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	/**
	 * Only forwards to inviteByEmail on the owning dialog; keeps no state.
	 */
	public final void onClick(View view) {
		dialog.inviteByEmail();
	}
}
