/*
 * Checks the chest reward flow end to end. With the tutorial done and the chest timers reset, the
 * test paces the wall clock until the map shows a chest sprite. It then sends a touch down and up
 * through the engine's view and waits for the dialog holding but_takeit. That dialog must show 50
 * times the level, and clicking it must raise bucks by that amount and close the dialog.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CongratulationsTest {
	@Test
	public void openedChestShowsItsRewardWindowAndTakeItPays() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		GameState gs = GameState.getInstance();
		CityMapLayer map = gs.getGameMap();
		// Resetting the timers is what lets a chest appear within the 10 s wait below.
		GameState.resetChestTimers();
		long end = System.currentTimeMillis() + 10000;
		while (map.chestSprite == null && System.currentTimeMillis() < end) GameStart.pace();
		assertTrue("chest shown", map.chestSprite != null);

		org.cocos2d.m.e p = new org.cocos2d.m.e();
		map.b(CityMapLayer.viewSize.a, CityMapLayer.viewSize.b, p);
		float y = org.cocos2d.g.c.h().i().b - p.b;
		long t = android.os.SystemClock.uptimeMillis();
		View view = org.cocos2d.g.c.h().e();
		// The down and up events share the same coordinates and are 50 ms apart, so the view
		// receives a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.a, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.a, y, 0));
		// Bucks are read after the tap but before the dialog appears, so the later sum checks only
		// the take-it payout; at level 3 the window shows 150 and bucks grow by 150.
		int bucks = gs.getBucks();
		end = System.currentTimeMillis() + 10000;
		while (TutorialTest.showing(R.id.but_takeit) == null && System.currentTimeMillis() < end) GameStart.pace();
		Dialog window = TutorialTest.showing(R.id.but_takeit);
		assertTrue("reward window", window != null);
		assertEquals(String.valueOf(50 * gs.getLevel()), AchievementTest.text(window, R.id.text_money1));
		window.findViewById(R.id.but_takeit).performClick();
		GameStart.idle(300);
		assertEquals(bucks + 50 * gs.getLevel(), gs.getBucks());
		assertTrue(TutorialTest.showing(R.id.but_takeit) == null);
	}
}
