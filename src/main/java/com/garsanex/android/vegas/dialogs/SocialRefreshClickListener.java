/*
 * Button handler that opens the friends invite through SocialDialog's static openFriendsInvite.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SocialRefreshClickListener implements android.view.View.OnClickListener {
	/**
	 * The dialog argument is not stored; the click uses only the static call.
	 */
	SocialRefreshClickListener(SocialDialog socialDialog) {
	}

	public final void onClick(View view) {
		SocialDialog.openFriendsInvite();
	}
}
