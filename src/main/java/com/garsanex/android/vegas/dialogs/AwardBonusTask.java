/*
 * Posts a Twitter share for its controller. Both paths pass moneyAmount, paired with
 * secondaryAmount for a level-up (byId) or with socialKey for an achievement.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class AwardBonusTask implements java.lang.Runnable {
	final SocialDialogController owner;

	AwardBonusTask(SocialDialogController controller) {
		owner = controller;
	}

	public final void run() {
	    if (owner.byId)
	      GameState.getInstance().shareTwitterLevelUp(owner.moneyAmount, owner.secondaryAmount);
	    else
	      GameState.getInstance().shareTwitterAchievement(owner.socialKey, owner.moneyAmount);
	}
}
