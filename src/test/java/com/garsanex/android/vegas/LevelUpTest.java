/*
 * Raises the shared GameState's experience past two level thresholds and checks the new level, the
 * bucks and piastre bonus, and the level-up dialog. TutorialTest.showing finds that dialog by its
 * R.id.lvltxt view. Each addExp is followed by GameStart.idle so the dialog can open before the
 * test looks for it.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {
	@Test
	public void reachingALevelPaysItsBonusAndOpensTheLevelUpDialog() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		GameState gs = GameState.getInstance();
		int bucks = gs.getBucks();
		int piastres = gs.getPiastres();
		// 99 experience leaves the player on level 1 with no dialog, and the single point added
		// next reaches level 2, so the level-2 threshold is 100 here.
		gs.addExp(99);
		GameStart.idle(300);
		assertEquals(1, gs.getLevel());
		assertTrue(TutorialTest.showing(R.id.lvltxt) == null);

		gs.addExp(1);
		GameStart.idle(300);
		assertEquals(2, gs.getLevel());
		assertEquals(bucks + gs.getBucksBonus(2), gs.getBucks());
		// The level-up pays getBucksBonus(2) bucks and exactly one piastre on top of the balances
		// taken before any experience was added.
		assertEquals(piastres + 1, gs.getPiastres());
		Dialog d = TutorialTest.showing(R.id.lvltxt);
		assertEquals("2", AchievementTest.text(d, R.id.lvltxt));
		assertEquals(String.valueOf(gs.getBucksBonus(2)), AchievementTest.text(d, R.id.text_money1));
		// The dialog is closed before the jump to level 3, so the lookup that follows finds the
		// new dialog and not the level-2 one.
		d.findViewById(R.id.but_close).performClick();
		GameStart.idle(300);
		assertTrue(TutorialTest.showing(R.id.lvltxt) == null);

		gs.addExp(300);
		GameStart.idle(300);
		assertEquals(3, gs.getLevel());
		assertEquals("3", AchievementTest.text(TutorialTest.showing(R.id.lvltxt), R.id.lvltxt));
	}
}
