/*
 * Plays the tutorial up to building a motel, then checks the motels achievement, its
 * congratulation window, the queueing of a second award, and the achievements list. The helpers
 * str and text read a string resource, and a TextView's text from either a Dialog or a View.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
	@Test
	public void firstMotelAwardsItsAchievementOnceWithCongratulationsAndTheDialogListsIt() throws Exception {
		GameStart.start();
		AchievementManager am = AchievementManager.getInstance();
		GameState gs = GameState.getInstance();
		TutorialTest.dialogOk(1);
		TutorialTest.dialogOk(2);
		TutorialTest.build(3, "building_substation");
		assertFalse(am.isAchieved("motels"));
		TutorialTest.dialogOk(4);
		TutorialTest.build(5, "building_motel");
		// Idle time lets the award and its window appear before the checks.
		GameStart.idle(500);
		assertTrue(am.isAchieved("motels"));
		Dialog congrats = TutorialTest.showing(R.id.but_takeit);
		assertEquals(str(R.string.achi_motels1_caption), text(congrats, R.id.text_title));
		assertEquals("100", text(congrats, R.id.text_money1));

		// a second award while the window is up waits in the queue, and each level pays once
		int bucks = gs.getBucks();
		// Two photo counts earn the photo award while the motels window is still up, so that award
		// has to wait.
		am.addToCounter(1, "count_photo");
		am.addToCounter(1, "count_photo");
		assertEquals(1, am.getCounter("count_total_building_motel"));
		// A zero add must pay nothing: bucks stay equal and the same window stays up.
		am.addToCounter(0, "count_total_building_motel");
		GameStart.idle(300);
		assertEquals(bucks, gs.getBucks());
		assertTrue(congrats == TutorialTest.showing(R.id.but_takeit));
		congrats.findViewById(R.id.but_close).performClick();
		GameStart.idle(300);
		// Closing the first window must bring up the queued one as a new dialog.
		Dialog next = TutorialTest.showing(R.id.but_takeit);
		assertTrue(next != null && next != congrats);
		assertEquals(str(R.string.achi_photo1_caption), text(next, R.id.text_title));
		next.findViewById(R.id.but_close).performClick();
		GameStart.idle(300);
		assertTrue(TutorialTest.showing(R.id.but_takeit) == null);

		TutorialManager.getInstance().completeTutorial();
		TutorialTest.tap("showAchievements");
		ListView list = (ListView) TutorialTest.showing(R.id.total_progress).findViewById(R.id.listview);
		String listed = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built with a null convertView; the ";" after each caption makes contains
			// match whole captions only.
			listed += text(list.getAdapter().getView(i, null, list), R.id.achiv_caption) + ";";
		}
		assertTrue(listed, listed.contains(str(R.string.achi_motels2_caption) + ";"));
		assertTrue(listed, listed.contains(str(R.string.achi_photo1_caption) + ";"));
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static String text(Object holder, int id) {
		// A Dialog is searched with its own findViewById and anything else is cast to View; an id
		// that is not a TextView throws ClassCastException.
		android.view.View v = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((android.view.View) holder).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
