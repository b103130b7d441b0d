/*
 * Click handler for leaderboard rows that reads the clicked view's tag string. If the social
 * account is registered it opens GiftsDialog at once, otherwise after RegistrationDialog
 * completes, through TagTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class TagClickListener implements View.OnClickListener {

	final LeaderboardAdapter owner;

	TagClickListener(LeaderboardAdapter leaderboard) {
		owner = leaderboard;
	}

	public final void onClick(View view) {
		String tag = (String)view.getTag();
		if (GameState.getInstance().getSocial().isRegistered()) {
			GiftsDialog.open(tag);
			return;
		} else {
			RegistrationDialog.show(new TagTask(this, tag));
			return;
		}
	}
}
