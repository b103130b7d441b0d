/*
 * Starts a new game and checks the first running scene: a ShopController with a HUD and a panel
 * controller, a map with an admin building, exactly one bus stop and some roads, 5000 bucks, and
 * an unfinished tutorial at step 0. It then checks that the back key is consumed and brings up the
 * exit dialog.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void newGameReachesThePlayableMapAndBackAsksToExit() throws Exception {
		MainActivity activity = GameStart.start();
		assertTrue(org.cocos2d.g.c.h().ccRunningScene() instanceof ShopController);
		ShopController scene = (ShopController) org.cocos2d.g.c.h().ccRunningScene();
		assertNotNull(scene.getHud());
		assertNotNull(scene.getPanelController());

		CityMapLayer map = GameState.getInstance().getGameMap();
		assertNotNull(map.getAdminBuilding());
		assertEquals(1, map.countBuildings("busstop"));
		assertFalse(map.getRoadGrid().getRoads().isEmpty());
		assertEquals(5000, GameState.getInstance().getBucks());

		assertFalse(TutorialManager.getInstance().isFinished());
		assertEquals(0, TutorialManager.getInstance().getStep());

		// onKeyDown must return true, so the back key is handled here rather than passed on; the
		// exit dialog is looked for only after an idle.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		GameStart.idle(200);
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.exitGameText)));
	}
}
