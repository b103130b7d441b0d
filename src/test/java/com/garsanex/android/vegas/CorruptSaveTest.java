/*
 * Writes a truncated JSON save into the app's private game.sav before the game starts. It then
 * checks that loading falls back to a new game: the starting 5000 bucks rather than the saved 7,
 * and one admin building on the map.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CorruptSaveTest {
	@Test
	public void truncatedSaveStartsANewGame() throws Exception {
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("game.sav", 0);
		out.write("{\"version\":1,\"bucks\":7,\"map\":{\"road\":[36,2".getBytes("UTF-8"));
		out.close();
		GameStart.start();
		assertEquals(5000, GameState.getInstance().getBucks());
		assertEquals(1, GameState.getInstance().getGameMap().countBuildings("admin"));
	}
}
