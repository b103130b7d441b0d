/*
 * Keeps GameState.levelUpVkChecked in step with its checkbox: each click stores the box's checked
 * state, which the controller restores during init.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.CheckBox;

import com.garsanex.android.vegas.GameState;

final class VkCheckListener implements android.view.View.OnClickListener {
	private final CheckBox checkBox;

	VkCheckListener(SocialDialogController controller, CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public final void onClick(View view) {
		GameState.getInstance().levelUpVkChecked = checkBox.isChecked();
	}
}
