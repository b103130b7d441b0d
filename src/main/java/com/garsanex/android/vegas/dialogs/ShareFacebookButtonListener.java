/*
 * Facebook button handler that triggers the static GameState.shareFacebookWall and then ticks the
 * Facebook checkbox. setChecked does not fire the box's click listener, so levelUpFacebookChecked
 * is not updated here.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.CheckBox;

import com.garsanex.android.vegas.GameState;

final class ShareFacebookButtonListener implements android.view.View.OnClickListener {
	private final CheckBox checkBox;

	ShareFacebookButtonListener(SocialDialogController controller, CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public final void onClick(View view) {
		GameState.getInstance();
		GameState.shareFacebookWall();
		checkBox.setChecked(true);
	}
}
