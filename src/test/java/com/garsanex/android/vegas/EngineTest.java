/*
 * Drives MainActivity's asset loading by hand and then a reward float on the map. A TextureLoader
 * gets a recording listener. The expected names come from the textures list in map_config.plist,
 * skipping entries of quality high when the pixel check reports them unsupported. Each 10 ms
 * looper step may add at most one name, the names must arrive in the expected order, and
 * onLoadFinished must follow the last one and start the game.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.garsanex.android.vegas.platform.Registry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	@Test
	public void textureQueueLoadsOneEntryAFrameThenARewardFloatRemovesItselfByName() throws Exception {
		servers.StandInServers.start();
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final List<String> loaded = new ArrayList<String>();
		final int[] finishedAfter = {-1};
		new TextureLoader(new LoadListener() {
			public void onItemLoaded(String name) {
				loaded.add(name);
			}

			public void onLoadFinished() {
				// Records how many items had loaded when the finish callback ran, so it can be
				// required to equal the full expected count; the initial -1 marks not finished and
				// keeps the loop below running.
				finishedAfter[0] = loaded.size();
				MainActivity.startGame(activity);
			}
		});
		List<String> expected = new ArrayList<String>();
		for (Object texture : (ArrayList) org.cocos2d.utils.f.a("configs/map_config.plist").get("textures")) {
			if (Registry.getPixelCheck().isSupported() || !"high".equals(((HashMap) texture).get("quality")))
				expected.add((String) ((HashMap) texture).get("name"));
		}
		// Nothing runs until frames do, and a frame (1/60 s) runs at most one task.
		assertTrue(loaded.isEmpty());
		for (int i = 0; i < 1000 && finishedAfter[0] < 0; i++) {
			int before = loaded.size();
			GameStart.idle(10);
			assertTrue(loaded.size() - before <= 1);
		}
		assertEquals(expected, loaded);
		assertEquals(expected.size(), finishedAfter[0]);
		for (int i = 0; i < 300 && !activity.gameStarted; i++)
			GameStart.idle(100);
		assertTrue(activity.gameStarted);

		// Reward float: grow, shrink, then fade and rise together for 3 s, then "removeSelf" by name.
		CityMapLayer map = GameState.getInstance().getGameMap();
		// The float is checked on both sides of its 3 s life: at 3.5 s O() still returns the map,
		// and at 3.9 s it returns null and the map's R() list no longer holds the node.
		map.showRewardAt(map.getAdminBuilding(), 10, 1);
		RewardNode reward = (RewardNode) map.R().get(map.R().size() - 1);
		GameStart.idle(3500);
		assertSame(map, reward.O());
		GameStart.idle(400);
		assertNull(reward.O());
		assertFalse(map.R().contains(reward));
	}
}
