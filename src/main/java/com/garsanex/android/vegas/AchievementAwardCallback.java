/*
 * Pays an earned achievement level. It reads exp and both monies from that level's info, adds them
 * to GameState, then opens the congratulations window with the same amounts, the caption, the
 * description key and the achievement image.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;

import com.garsanex.android.vegas.dialogs.CongratulationsWindow;

import org.cocos2d.g.c;

/**
 * GameState sets this on AchievementManager: an earned level pays its reward and shows it.
 */
final class AchievementAwardCallback implements ValueCallback {
	@Override
	public final void accept(String id, int level) {
		HashMap info = AchievementManager.getInstance().getLevel(id, level);
		int exp = GameState.intOf(info.get("exp"));
		int money1 = GameState.intOf(info.get("money1"));
		int money2 = GameState.intOf(info.get("money2"));
		GameState.getInstance().addBucks(money1);
		GameState.getInstance().addPiastres(money2);
		GameState.getInstance().addExp(exp);
		// The parentheses make level + 1 a number before concatenation, so level 0 of id "x" gives
		// "achi_x1_caption". When no string has that name, the key itself becomes the caption.
		String caption = "achi_" + id + (level + 1) + "_caption";
		int captionId = c.a.getResources().getIdentifier(caption, "string", c.a.getPackageName());
		CongratulationsWindow.showCongratulations(id, level, captionId != 0 ? c.a.getString(captionId) : caption,
				String.format("achi_%s%d_desc", id, level + 1), "achiev/" + AchievementManager.getImageName(id), exp, money1, money2, 0);
	}
}
