/*
 * Plays the tutorial through all 26 steps using the player's own inputs: confirming hint dialogs,
 * buying and placing buildings, tapping a building on screen, choosing actions from its menu and
 * pressing scene buttons. The step counter is checked after each input. The test then saves,
 * reloads and checks that the tutorial stays finished and its 5-piastre reward is not paid again.
 * The static helpers are also used by other tests. Each helper idles the game after its input so
 * the next step's state is in place, and most assert the step they expect.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	static final TutorialManager tm = TutorialManager.getInstance();

	@Test
	public void tutorialRunsToItsRewardAndStaysFinishedAfterReload() throws Exception {
		GameStart.start();
		GameState gs = GameState.getInstance();
		assertEquals(0, tm.getStep());
		dialogOk(1);
		dialogOk(2);
		build(3, "building_substation");
		dialogOk(4);
		Building motel = build(5, "building_motel");
		dialogOk(6);
		// Collecting needs wall time to pass, so pace repeats until the motel can be collected or
		// 15 seconds have passed.
		long end = System.currentTimeMillis() + 15000;
		while (!GameState.canCollect(motel) && System.currentTimeMillis() < end) GameStart.pace();
		int bucks = gs.getBucks();
		tapBuilding(motel, 7);
		assertTrue(gs.getBucks() > bucks);
		dialogOk(8);
		tapBuilding(motel, 8);
		action(R.string.actionUpgradeHint, 9);
		assertEquals(4, motel.getState());
		dialogOk(10);
		tapBuilding(motel, 10);
		action(R.string.actionSpeedupInstantHint, 11);
		assertEquals(1, motel.getUpgradeLevel());
		dialogOk(12);
		build(13, "building_bar");
		dialogOk(14);
		assertEquals(2, motel.getState());
		tapBuilding(motel, 14);
		action(R.string.actionRepairHint, 15);
		assertEquals(3, motel.getState());
		dialogOk(16);
		assertTrue("the arrow points again after the upgrade and the repair", arrowShown());
		build(17, "building_minihotel");
		dialogOk(18);
		tap("showAchievements");
		assertEquals(19, tm.getStep());
		// Closing the achievements panel is what the hint dialog for step 20 waits for.
		showing(R.id.total_progress).findViewById(R.id.but_close).performClick();
		dialogOk(20);
		build(21, "building_motel");
		dialogOk(22);
		boolean day = gs.isDaytime();
		tap("switchDayNight");
		waitStep(23);
		assertTrue(day != gs.isDaytime());
		dialogOk(24);
		tap("makePhoto");
		assertEquals(25, tm.getStep());
		ShadowDialog.getLatestDialog().dismiss();
		assertTrue(ShadowDialog.getLatestDialog() != showing(R.id.but_second));
		int piastres = gs.getPiastres();
		dialogOk(26);
		assertTrue(tm.isFinished());
		// Finishing the tutorial pays exactly 5 piastres.
		assertEquals(piastres + 5, gs.getPiastres());
		assertEquals(2, gs.getGameMap().countBuildings("building_motel"));

		// reload as a new start does: the save file is read back through onGameLoaded, then the tutorial resumes
		gs.saveGame();
		gs.onGameLoaded();
		GameState.processPending(gs);
		GameStart.idle(500);
		assertTrue(tm.isFinished());
		assertEquals(piastres + 5, gs.getPiastres());
		// No welcome dialog is showing after the reload, so the tutorial did not start again.
		assertTrue(!GameStart.dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.welcomeTitleText)));
	}

	/**
	 * Follows O() from the highlight node up to the running scene. The result is true only if N()
	 * holds for every node on the way, the scene included, and false if the chain reaches null
	 * first.
	 */
	static boolean arrowShown() {
		org.cocos2d.g.i node = tm.getHighlight();
		while (node != null && node.N() && node != org.cocos2d.g.c.h().ccRunningScene()) node = node.O();
		return node != null && node.N();
	}

	/**
	 * Searches newest first, so the topmost showing dialog that holds the view is returned; null
	 * if none does.
	 */
	static Dialog showing(int viewId) {
		java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).isShowing() && all.get(i).findViewById(viewId) != null) return all.get(i);
		}
		return null;
	}

	/**
	 * Takes the point J() plus half of F() on each axis, converts it through the parent's b(...),
	 * then subtracts its y from i().b to turn scene y into view y. It sends a down and an up touch
	 * 50 ms apart, idles, and checks the step.
	 */
	static void tapBuilding(Building b, int next) {
		org.cocos2d.g.i root = b.getRoot();
		org.cocos2d.m.e p = new org.cocos2d.m.e();
		root.O().b(root.J().a + root.F().a / 2, root.J().b + root.F().b / 2, p);
		float y = org.cocos2d.g.c.h().i().b - p.b;
		long t = android.os.SystemClock.uptimeMillis();
		View view = org.cocos2d.g.c.h().e();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.a, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.a, y, 0));
		GameStart.idle(500);
		assertEquals(next, tm.getStep());
	}

	/**
	 * Finds the action row whose label equals the hint string, requires its image to be enabled,
	 * clicks it and waits for the step; fails if no row matches.
	 */
	static void action(int hint, int next) {
		ViewGroup actions = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.actions_layout);
		String label = RuntimeEnvironment.getApplication().getString(hint);
		for (int i = 0; i < actions.getChildCount(); i++) {
			View a = actions.getChildAt(i);
			if (label.equals(((TextView) a.findViewById(R.id.actionText)).getText().toString())) {
				assertTrue(label, a.findViewById(R.id.actionImage).isEnabled());
				a.findViewById(R.id.actionImage).performClick();
				waitStep(next);
				return;
			}
		}
		throw new AssertionError("no action " + label);
	}

	/**
	 * Idles before looking so the dialog has time to appear, and again after the click so the step
	 * can advance.
	 */
	static void dialogOk(int next) {
		GameStart.idle(300);
		Dialog d = showing(R.id.but_second);
		assertTrue("dialog before step " + next, d != null);
		assertTrue(d.findViewById(R.id.but_second).performClick());
		GameStart.idle(300);
		assertEquals(next, tm.getStep());
	}

	static Building build(int next, String name) throws Exception {
		tap("actionShowShop");
		GameStart.idle(500);
		Dialog shop = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) shop.findViewById(R.id.gridview);
		// At step 16 the building wanted is the shop's second entry; at every other step it is the
		// first.
		int pos = tm.getStep() == 16 ? 1 : 0;
		grid.performItemClick(grid.getChildAt(pos), pos, pos);
		GameStart.idle(500);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.build_but).performClick());
		GameStart.idle(500);
		place();
		// The item name confirms the right shop entry was bought before it is placed.
		Building b = GameBuildingController.getInstance().getPlacingBuilding();
		assertEquals(name, b.getItemName());
		tap("actionPlaceOk");
		waitStep(next);
		return b;
	}

	/** The game's timers read the wall clock: idle until it has moved on far enough (bounded). */
	static void waitStep(int next) {
		long end = System.currentTimeMillis() + 15000;
		while (tm.getStep() != next && System.currentTimeMillis() < end) GameStart.pace();
		assertEquals(next, tm.getStep());
	}

	/**
	 * Tries cells in square rings around the building's cell until actionPlaceOk is enabled. Ring
	 * r is the cells whose larger offset equals r, so r=0 is the cell itself and r=1 the 8 around
	 * it. Radii stop below 30.
	 */
	static void place() throws Exception {
		GameBuildingController gbc = GameBuildingController.getInstance();
		assertEquals(3, gbc.getMode());
		org.cocos2d.f.c ok = find(org.cocos2d.g.c.h().ccRunningScene(), "actionPlaceOk");
		com.garsanex.android.vegas.map.IntPoint at = new com.garsanex.android.vegas.map.IntPoint(gbc.getPlacingBuilding().getCell());
		for (int r = 0; r < 30 && !ok.ccEnabled(); r++) {
			for (int dx = -r; dx <= r && !ok.ccEnabled(); dx++) {
				for (int dy = -r; dy <= r && !ok.ccEnabled(); dy++) {
					if (Math.max(Math.abs(dx), Math.abs(dy)) == r) gbc.updatePlacementAt(new com.garsanex.android.vegas.map.IntPoint(at.x + dx, at.y + dy));
				}
			}
		}
		assertTrue("a free spot", ok.ccEnabled());
	}

	/**
	 * Activates the scene item as a press would, then idles so its effect takes hold.
	 */
	static void tap(String selector) throws Exception {
		org.cocos2d.f.c item = find(org.cocos2d.g.c.h().ccRunningScene(), selector);
		assertTrue("button " + selector, item != null);
		item.ccActivate();
		GameStart.idle(300);
	}

	/**
	 * Depth-first search over R() children, reading the private selector field by reflection;
	 * returns the first match in preorder, or null.
	 */
	static org.cocos2d.f.c find(org.cocos2d.g.i node, String selector) throws Exception {
		if (node instanceof org.cocos2d.f.c) {
			Field f = org.cocos2d.f.c.class.getDeclaredField("selector");
			f.setAccessible(true);
			if (selector.equals(f.get(node))) return (org.cocos2d.f.c) node;
		}
		for (Object child : node.R()) {
			org.cocos2d.f.c found = find((org.cocos2d.g.i) child, selector);
			if (found != null) return found;
		}
		return null;
	}
}
