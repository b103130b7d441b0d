package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garsanex.android.common.EventManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapRoadTest {
	@Test
	public void roadsRelocationAndFlip() throws Exception {
		CityMapLayer map = MapTouches.start();
		GameState gs = GameState.getInstance();
		GameBuildingController gbc = GameBuildingController.getInstance();
		RoadManager roads = map.getRoadGrid();
		int cells = roads.getRoads().size();
		int bucks = gs.getBucks();
		int counted = AchievementManager.getInstance().getCounter("count_road");

		// a road that joins no road: ok stays off and cancel leaves the map as it was
		ShopController.getInstance().getShopPanel().actionPlaceRoad(null);
		assertEquals(1, gbc.getMode());
		MapTouches.dragRoad(30, 34, 30, 34);
		MapTouches.tapOk();
		assertEquals(2, gbc.getMode());
		MapTouches.tapCancel();
		assertEquals(0, gbc.getMode());
		assertEquals(cells, roads.getRoads().size());

		// a road from beside the start road, dragged on in a second stroke, placed by ok for free
		ShopController.getInstance().getShopPanel().actionPlaceRoad(null);
		MapTouches.dragRoad(36, 28, 36, 28);
		MapTouches.dragRoad(36, 28, 33, 28);
		MapTouches.tapOk();
		assertEquals(0, gbc.getMode());
		assertEquals(cells + 4, roads.getRoads().size());
		assertTrue(roads.hasRoadAt(33, 28) && roads.hasRoadAt(36, 28));
		assertEquals(bucks, gs.getBucks());
		assertEquals(counted + 4, AchievementManager.getInstance().getCounter("count_road"));

		// flip: ActionPlaceRotate (no control posts it) flips the building being placed, and the
		// next placement starts with the orientation last confirmed
		MapTouches.buyFromShop("building_decor_bush1");
		Building bush = gbc.getPlacingBuilding();
		boolean flipped = bush.isFlipped();
		EventManager.getInstance().postNotification("ActionPlaceRotate", null, null);
		assertNotEquals(flipped, bush.isFlipped());
		MapTouches.dragPlacingTo(33, 26);
		MapTouches.tapOk();
		MapTouches.passTime(1);
		assertEquals(Building.STATE_PROFIT, bush.getState());
		MapTouches.buyFromShop("building_decor_bush1");
		assertEquals(bush.isFlipped(), gbc.getPlacingBuilding().isFlipped());
		MapTouches.tapCancel();

		// relocate: a tap on a plant moves it; an occupied cell is refused, a free one taken
		MapTouches.tapBuilding(bush);
		assertEquals(5, gbc.getMode());
		MapTouches.dragPlacingTo(34, 25);
		MapTouches.tapOk();
		assertEquals(5, gbc.getMode());
		MapTouches.tapCancel();
		assertEquals(33, bush.getCell().x);
		assertEquals(26, bush.getCell().y);
		MapTouches.tapBuilding(bush);
		MapTouches.dragPlacingTo(32, 29);
		MapTouches.tapOk();
		assertEquals(0, gbc.getMode());
		assertEquals(32, bush.getCell().x);
		assertEquals(29, bush.getCell().y);
		assertEquals(bush, map.getCellBuilding(32, 29));
		assertEquals(null, map.getCellBuilding(33, 26));
	}
}
