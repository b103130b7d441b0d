/*
 * Runnable that posts a VK share for its controller: a level-up share with secondaryAmount when
 * byId is true, or an achievement share keyed by socialKey otherwise.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class ApplyRewardTask implements java.lang.Runnable {
	final SocialDialogController owner;

	ApplyRewardTask(SocialDialogController controller) {
		owner = controller;
	}

	public final void run() {
	    if (owner.byId)
	      GameState.getInstance().shareVkLevelUp(owner.secondaryAmount);
	    else
	      GameState.getInstance().shareVkAchievement(owner.socialKey);
	}
}
