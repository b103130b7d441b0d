/*
 * Click listener that setBonusButton puts on the facebook_img view; each click calls the static
 * GameState.shareFacebookWall.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class FacebookButtonListener implements View.OnClickListener {

	final MarathonDialog marathon;

	FacebookButtonListener(MarathonDialog marathon) {
		this.marathon = marathon;
	}

	public final void onClick(View view) {
		GameState.getInstance();
		GameState.shareFacebookWall();
	}
}
