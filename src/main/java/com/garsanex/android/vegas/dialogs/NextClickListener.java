/*
 * Forwards each click to changeIslandName on the SocialDialog supplied at construction.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class NextClickListener implements android.view.View.OnClickListener {
	final SocialDialog dialog;

	NextClickListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	public final void onClick(View view) {
		dialog.changeIslandName();
	}
}
