package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {
	@Test
	public void savedGameLoadsBackThroughTheJsonLoaderAndANewerVersionIsRefused() throws Exception {
		MainActivity activity = GameStart.start();
		GameState game = GameState.getInstance();
		CityMapLayer map = game.getGameMap();
		int roads = map.getRoadGrid().getRoads().size();
		int buildings = map.getBuildings().size();
		game.addBucks(-1234);
		game.addExp(7);
		game.saveGame();
		game.addBucks(500);

		// The loader the start runs: game.sav through Gson and MapDeserializer into loadState.
		game.onGameLoaded();
		assertEquals(5000 - 1234, game.getBucks());
		assertEquals(7, game.getExp());
		assertEquals(roads, map.getRoadGrid().getRoads().size());
		assertEquals(buildings, map.getBuildings().size());
		assertNotNull(map.getAdminBuilding());
		assertEquals(1, map.countBuildings("busstop"));

		File save = activity.getFileStreamPath("game.sav");
		String json = new Scanner(save, "UTF-8").useDelimiter("\\A").next();
		FileOutputStream out = new FileOutputStream(save);
		out.write(json.replace("\"version\":1", "\"version\":2").getBytes("UTF-8"));
		out.close();
		game.onGameLoaded();
		assertEquals(5000, game.getBucks());
	}
}
