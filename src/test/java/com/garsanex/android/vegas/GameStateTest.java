/*
 * Runs one game through purchases, a level-up, saving and reloading. Buildings are bought by
 * posting the place and ok notifications. Level 2 arrives once the game clock is pushed past the
 * build time and exp reaches 100, and a purchase with too few bucks shows the error dialog.
 * Reloading goes through onGameLoaded: saves with a newer version or an empty map start a new
 * game. A save path that is a directory shows a save-failed toast, and both the periodic timer and
 * onPause write the save file.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.TimeManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
	/**
	 * Placing and then confirming is what buys the building; the 100 ms idle lets the purchase
	 * finish before the checks.
	 */
	private static void buy(String building) {
		EventManager.getInstance().postNotification("ActionPlaceBuilding", null, building);
		EventManager.getInstance().postNotification("ActionPlaceOk", null, null);
		GameStart.idle(100);
	}

	@Test
	public void purchasesLevelSaveAndReload() throws Exception {
		MainActivity activity = GameStart.start();
		GameState gs = GameState.getInstance();
		CityMapLayer map = gs.getGameMap();
		assertEquals(5000, gs.getBucks());
		assertEquals(10, gs.getPiastres());
		assertEquals(1, gs.getLevel());
		int count = map.getBuildings().size();

		buy("building_minihotel");
		// The mini hotel costs 800 of the starting 5000 bucks.
		assertEquals(4200, gs.getBucks());
		assertEquals(count + 1, map.getBuildings().size());
		Building hotel = null;
		for (Object b : map.getBuildings()) {
			if ("building_minihotel".equals(((Building) b).getItemName())) hotel = (Building) b;
		}
		assertEquals(Building.STATE_ACTIVE, hotel.getState());

		// Exp is set just short of 100 by the hotel's exp gain, so level 2 comes only once the
		// hotel finishes building and grants that exp.
		gs.addExp(100 - hotel.getExpGain());
		assertEquals(1, gs.getLevel());
		// the game clock follows the wall clock, not the looper: move it past the 1 s tutorial build time
		TimeManager.getInstance().setTimeBaseValue(TimeManager.getInstance().getTimeBaseValue() + 2);
		GameStart.idle(1100);
		assertEquals(100, gs.getExp());
		assertEquals(2, gs.getLevel());
		// Level 2 adds its bucks bonus to the 4200 left after the purchase.
		assertEquals(4200 + gs.getBucksBonus(2), gs.getBucks());

		// Adding the difference sets bucks to exactly 100, below the hotel's price.
		gs.addBucks(100 - gs.getBucks());
		buy("building_minihotel");
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.notEnoughMoney1Error)));
		assertEquals(100, gs.getBucks());
		assertEquals(count + 1, map.getBuildings().size());

		// a second MainActivity can't start in one JVM: reload through onGameLoaded, the load startGame runs
		gs.saveGame();
		int exp = gs.getExp();
		buy("building_decor_cactus");
		gs.addExp(1000);
		// The changes made after saveGame, the cactus and the 1000 exp, must be gone after the
		// reload.
		gs.onGameLoaded();
		assertEquals(100, gs.getBucks());
		assertEquals(exp, gs.getExp());
		assertEquals(2, gs.getLevel());
		assertEquals(count + 1, gs.getGameMap().getBuildings().size());
		assertEquals(1, gs.getGameMap().countBuildings("building_minihotel"));

		// a save written by a newer version is refused: a new game starts
		File save = activity.getFileStreamPath("game.sav");
		String json = new Scanner(save, "UTF-8").useDelimiter("\\A").next();
		FileOutputStream out = new FileOutputStream(save);
		out.write(json.replace("\"version\":1", "\"version\":2").getBytes("UTF-8"));
		out.close();
		gs.onGameLoaded();
		assertEquals(5000, gs.getBucks());

		out = new FileOutputStream(save);
		// A save with an empty map also gives a new game at level 1 instead of loading the saved 7
		// bucks.
		out.write("{\"version\":1,\"bucks\":7,\"map\":{}}".getBytes("UTF-8"));
		out.close();
		gs.onGameLoaded();
		assertEquals(5000, gs.getBucks());
		assertEquals(1, gs.getLevel());

		save.delete();
		// A directory at the save path makes the write fail.
		save.mkdir();
		gs.saveGame();
		GameStart.idle(100);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("save failed"));
		save.delete();

		// The periodic save fires when idleTimer reaches 300 s; 1.5 s of looper time carries it
		// past that point.
		CityMapLayer.idleTimer = 299.0f; // 1 s before the 300 s periodic save
		GameStart.idle(1500);
		assertTrue(save.isFile());

		save.delete();
		new Instrumentation().callActivityOnPause(activity);
		assertTrue(save.isFile());
	}
}
