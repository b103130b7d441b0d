/*
 * Skips the tutorial with FacebookShareTest's setup, then posts a screenshot from the camera
 * dialog and a level-up to TwitterServer. It checks that flag bit 0x100 is set only once the post
 * registers. It checks that closing the level-up dialog pays half the level's bucks bonus and
 * posts the formatted share text. A refused post must show the error and pay nothing.
 */
package com.garsanex.android.vegas;

import static com.garsanex.android.vegas.FacebookShareTest.camera;
import static com.garsanex.android.vegas.FacebookShareTest.levelUp;
import static com.garsanex.android.vegas.FacebookShareTest.says;
import static com.garsanex.android.vegas.FacebookShareTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.TwitterServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {
	@Test
	public void screenshotAndLevelUpArePostedToTwitterAndTheShareEarnsItsBonus() throws Exception {
		FacebookShareTest.startPastTutorial();
		GameState state = GameState.getInstance();

		camera().findViewById(R.id.but_tw).performClick();
		waitFor("image posted", () -> says(R.string.screenshotUploadedTextTw));
		assertNotNull(TwitterServer.statuses().get(0).get("media"));

		Dialog level = levelUp();
		level.findViewById(R.id.twitter).performClick();
		assertEquals("not registered before the post", 0, state.getFlags() & 0x100);
		waitFor("registered", () -> (state.getFlags() & 0x100) != 0);
		assertEquals(2, TwitterServer.statuses().size());

		int bucks = state.getBucks();
		// Integer division: a level bonus of 101 gives 50.
		int bonus = state.getBucksBonus(state.getLevel()) / 2;
		level.findViewById(R.id.but_close).performClick();
		waitFor("bonus after the post", () -> state.getBucks() == bucks + bonus);
		List<Map<String, Object>> statuses = TwitterServer.statuses();
		assertEquals(String.format(org.cocos2d.g.c.a.getString(R.string.shareLevelText), state.getLevel()), statuses.get(2).get("status"));

		// From here the server refuses posts, so checking the box and closing should try to share,
		// fail and pay nothing.
		TwitterServer.refuse(true);
		level = levelUp();
		int before = state.getBucks();
		CheckBox box = (CheckBox) level.findViewById(R.id.twitter_checkbox);
		box.performClick();
		assertTrue(box.isChecked());
		level.findViewById(R.id.but_close).performClick();
		waitFor("refusal shown", () -> says(R.string.tw_common_error));
		assertEquals(before, state.getBucks());
	}
}
