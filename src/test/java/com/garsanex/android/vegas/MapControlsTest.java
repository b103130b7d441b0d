/*
 * Exercises the map controls and ambient features on one running map: zoom cycling, dragging, the
 * grid toggle with the landed helicopter, day and night, buying a locked region, tapping a car
 * with an event badge, the floating chest, and the Christmas tree's snow. The helpers search the
 * node tree for layers and nodes by class, and turn a node's centre into a screen point that
 * MapTouches can tap. The sections run in order on the shared GameState. Dialogs are closed
 * between them so a leftover window does not take the next tap.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garsanex.android.vegas.buildmenu.MapControlsLayer;
import com.garsanex.android.vegas.shop.items.RegionItem;
import com.garsanex.android.vegas.shop.lists.RegionItemList;
import org.cocos2d.m.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapControlsTest {
	/**
	 * Depth-first search from node, including node itself, through what each node's R() yields; it
	 * returns the first instance of type, or null if none is found.
	 */
	private static <T> T find(org.cocos2d.g.i node, Class<T> type) {
		if (type.isInstance(node)) return type.cast(node);
		for (Object child : node.R()) {
			T found = find((org.cocos2d.g.i) child, type);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * The same walk as find, but it adds every instance of type to out in visit order.
	 */
	private static void findAll(org.cocos2d.g.i node, Class<?> type, java.util.List<Object> out) {
		if (type.isInstance(node)) out.add(node);
		for (Object child : node.R()) findAll((org.cocos2d.g.i) child, type, out);
	}

	/** Screen point of a node's centre. */
	private static e onScreen(org.cocos2d.g.i node) {
		// Converts the point at half of each F() component, then subtracts the second coordinate
		// from MapTouches.height(), the same flip MapTouches.tapBuilding makes before it taps.
		e w = new e();
		node.b(node.F().a / 2, node.F().b / 2, w);
		return e.c(w.a, MapTouches.height() - w.b);
	}

	/** A car with an event badge, on top of any other there, in the open part of the screen. */
	private static Badge badgeCar(CityMapLayer map) {
		java.util.List<Object> cars = new java.util.ArrayList<Object>();
		findAll(map, Badge.class, cars);
		for (Object o : cars) {
			Badge car = (Badge) o;
			e p = onScreen(car);
			// A car is taken only when the car layer's hit test at its own centre returns it, so a
			// tap there reaches this car and not another on top of it. The pixel bounds keep the
			// point in the middle of the screen.
			boolean onTop = map.getCarLayer().findCarAt(map.e(p.a, MapTouches.height() - p.b)) == car;
			if (onTop && car.getBadgeInfo() != null && car.getBadgeInfo().getPack() == null && p.a > 100 && p.a < 650 && p.b > 120 && p.b < 380) return car;
		}
		return null;
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static RegionItem regionItem(int id, boolean dollars) {
		// Returns the first item for the region whose getDollarPrice is positive when dollars is
		// true, or zero or less when it is false; returns null if no item matches.
		for (Object o : new RegionItemList(GameState.getInstance().getRegions().getRegionList()).getItemsForRegion(id)) {
			if ((((RegionItem) o).getDollarPrice() > 0) == dollars) return (RegionItem) o;
		}
		return null;
	}

	@Test
	public void mapControlsRegionsCarsHelicopterChestAndSnow() throws Exception {
		CityMapLayer map = MapTouches.start();
		GameState gs = GameState.getInstance();
		ShopController scene = ShopController.getInstance();
		MapZoomLayer zoom = (MapZoomLayer) map.O();
		MapControlsLayer controls = find(scene, MapControlsLayer.class);

		// zoom: each tap goes one level on, and wraps
		float scale = zoom.D();
		// The index wraps over four levels: from 3, the next tap goes to 0.
		int zoomLevel = zoom.zoomLevelIndex;
		controls.changeZoom(null);
		GameStart.idle(500);
		assertEquals((zoomLevel + 1) % 4, zoom.zoomLevelIndex);
		assertNotEquals(scale, zoom.D(), 0.001f);

		// drag moves the map
		e at = zoom.J();
		MapTouches.touch(MotionEvent.ACTION_DOWN, 400, 300);
		MapTouches.touch(MotionEvent.ACTION_MOVE, 350, 280);
		MapTouches.touch(MotionEvent.ACTION_MOVE, 300, 260);
		MapTouches.touch(MotionEvent.ACTION_UP, 300, 260);
		// The 100-pixel leftward drag must move the first coordinate of J() by more than 1.
		assertNotEquals(at.a, zoom.J().a, 1f);

		// grid: buildings give way to the cell view, and the helicopter hides; it had landed
		Helicopter heli = find(map, Helicopter.class);
		// 15 seconds of frames let the helicopter land, so bladesStopped holds before the grid
		// toggle hides its blades.
		GameStart.idle(15000);
		assertTrue(heli.bladesStopped);
		assertTrue(map.isOverviewMode());
		controls.toggleVisibility(null);
		assertFalse(map.isOverviewMode());
		assertFalse(heli.bladesOn);
		controls.toggleVisibility(null);
		assertTrue(map.isOverviewMode());

		// day and night
		DayNightLightsLayer lights = find(scene, DayNightLightsLayer.class);
		scene.getPanelController().switchDayNight(null);
		GameStart.idle(200);
		assertFalse(gs.isDaytime());
		// The lights layer's N() reports true at night and false by day in these asserts.
		assertTrue(lights.N());
		GameStart.idle(4500);
		scene.getPanelController().switchDayNight(null);
		GameStart.idle(200);
		assertTrue(gs.isDaytime());
		assertFalse(lights.N());

		// region: refused short of piastres, bought with them (with its paired regions)
		RegionItem region = regionItem(33, true);
		// The delta leaves one piastre below the region's price, so the first execute is refused.
		// One more piastre makes the balance equal to the price, and confirming leaves 0.
		// Unlocking 33 also unlocks 49 and 17, and the saved map lists 33.
		gs.addPiastres(region.getDollarPrice() - 1 - gs.getPiastres());
		region.execute();
		GameStart.idle(200);
		assertTrue(GameStart.dialogText().contains(text(R.string.notEnoughMoney1Error)));
		ShadowDialog.getLatestDialog().dismiss();
		assertFalse(gs.getRegions().isUnlocked(33));
		gs.addPiastres(1);
		region.execute();
		GameStart.idle(200);
		MapTouches.click(R.string.buttonYesText);
		assertTrue(gs.getRegions().isUnlocked(33) && gs.getRegions().isUnlocked(49) && gs.getRegions().isUnlocked(17));
		assertEquals(0, gs.getPiastres());
		assertTrue(((java.util.ArrayList) map.saveMap().get("regions")).contains(33));

		// cars: a tap on a car with an event badge pays its reward
		MapTouches.closeDialogs();
		Badge car = null;
		// Polls up to 240 times at 500 ms, about two minutes of frames, until a badge car passes
		// through the open area.
		for (int i = 0; i < 240 && car == null; i++) {
			GameStart.idle(500);
			car = badgeCar(map);
		}
		assertNotNull("a car with a badge drove by", car);
		int exp = gs.getExp();
		e p = onScreen(car);
		MapTouches.tap(p.a, p.b);
		android.app.Dialog window = ShadowDialog.getLatestDialog();
		// A reward dialog may open on the tap; when it has a but_takeit button, that button is
		// clicked before experience is compared.
		if (window != null && window.isShowing() && window.findViewById(R.id.but_takeit) != null) MapTouches.clickId(R.id.but_takeit);
		assertTrue(gs.getExp() > exp);

		// the floating chest shows once its time comes, and a tap on it pays 50 bucks a level
		MapTouches.closeDialogs();
		// Moves the clock to one second past getChestShowTime, measured from the current game
		// time.
		MapTouches.passTime(gs.getChestShowTime() - com.garsanex.android.common.TimeManager.getCurrentTime() + 1);
		assertTrue(map.chestActive);
		int bucks = gs.getBucks();
		int level = gs.getLevel();
		e w = new e();
		// The tap point is viewSize plus 15 on each axis, converted through the map's b and
		// flipped against the screen height as in onScreen.
		map.b(CityMapLayer.viewSize.a + 15, CityMapLayer.viewSize.b + 15, w);
		MapTouches.tap(w.a, MapTouches.height() - w.b);
		assertFalse(map.chestActive);
		// Paces up to 200 frames until the latest dialog is showing and has its but_takeit button.
		for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.but_takeit) != null); i++) {
			GameStart.pace();
		}
		MapTouches.clickId(R.id.but_takeit);
		// 50 bucks per level: at level 4 that is 200, plus any level-up bonus the reward itself
		// set off.
		assertEquals(bucks + 50 * level + MapTouches.levelBonus(level), gs.getBucks());

		// snow: a tap on the Christmas tree starts the show, which lets it snow
		Building tree = MapTouches.build("building_decor_xmas_tree", 33, 26);
		MapTouches.passTime(1);
		java.util.List<Object> snow = new java.util.ArrayList<Object>();
		MapTouches.tapBuilding(tree);
		findAll(scene.getEffectsLayer(), org.cocos2d.i.l.class, snow);
		assertEquals(1, snow.size());
	}
}
