/*
 * Runnable that posts a Facebook share for its controller: a level-up share with secondaryAmount
 * when byId is true, otherwise an achievement share keyed by socialKey.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class ApplyEarnedCoins implements java.lang.Runnable {
	final SocialDialogController owner;

	ApplyEarnedCoins(SocialDialogController controller) {
		owner = controller;
	}

	public final void run() {
	    if (owner.byId) {
	      GameState.getInstance().shareFacebookLevelUp(owner.secondaryAmount);
	    }
	    else
	      GameState.getInstance().shareFacebookAchievement(owner.socialKey);
	}
}
