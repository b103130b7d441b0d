/*
 * Keeps GameState.levelUpTwitterChecked in step with its checkbox: each click copies the box's
 * checked state, which the controller restores during init.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.CheckBox;

import com.garsanex.android.vegas.GameState;

final class TwitterCheckListener implements android.view.View.OnClickListener {
	private final CheckBox checkBox;

	TwitterCheckListener(SocialDialogController controller, CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public final void onClick(View view) {
		GameState.getInstance().levelUpTwitterChecked = checkBox.isChecked();
	}
}
