package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

/**
 * Click listener on the marathon dialog's vk_img view; each click calls shareVkWall on the
 * GameState singleton.
 */
final class VkButtonListener implements View.OnClickListener {

	final MarathonDialog marathon;

	VkButtonListener(MarathonDialog marathon) {
		this.marathon = marathon;
	}

	public final void onClick(View view) {
		GameState.getInstance().shareVkWall();
	}
}
