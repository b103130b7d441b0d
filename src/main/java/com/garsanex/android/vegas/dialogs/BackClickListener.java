/*
 * Click handler that forwards every click to changePlayerName on the SocialDialog it was built
 * with.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	BackClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		dialog.changePlayerName();
	}
}
