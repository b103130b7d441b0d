package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CloseClickListener3 implements android.view.View.OnClickListener {
	CloseClickListener3(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	/**
	 * Only forwards to shareTwitter on the owning dialog; keeps no state.
	 */
	public final void onClick(View view) {
		dialog.shareTwitter();
	}
	final SocialDialog dialog;
}
