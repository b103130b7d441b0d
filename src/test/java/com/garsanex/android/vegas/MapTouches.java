package com.garsanex.android.vegas;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.map.IsoConverter;
import org.cocos2d.m.e;
import org.robolectric.shadows.ShadowDialog;

/** The player's touches and taps on the running map, for the map tests. */
final class MapTouches {
	private MapTouches() {
	}

	/** Starts the game and ends the tutorial as its skip cheat does. */
	static CityMapLayer start() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		ShadowDialog.getLatestDialog().dismiss();
		GameStart.idle(200);
		CityMapLayer map = GameState.getInstance().getGameMap();
		// the new game's plants sit on random cells: clear them so the cells the tests use are free
		for (Object o : new java.util.ArrayList(map.getBuildings())) {
			if (((Building) o).isPlant()) {
				map.removeBuilding((Building) o);
				((Building) o).destroy();
			}
		}
		return map;
	}

	static void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		org.cocos2d.g.c.h().e().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		GameStart.idle(20);
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		GameStart.idle(100);
	}

	static float height() {
		return org.cocos2d.g.c.h().i().b;
	}

	static void tapBuilding(Building b) {
		e w = new e();
		b.getRoot().b(b.getRoot().F().a / 2, b.getRoot().F().b / 2, w);
		// a passing car under the finger takes the tap: wait for it to drive on, as a player would
		CityMapLayer map = GameState.getInstance().getGameMap();
		for (int i = 0; i < 50 && map.getCarLayer().findCarAt(map.e(w.a, w.b)) != null; i++) GameStart.idle(200);
		tap(w.a, height() - w.b);
	}

	/** Screen point of a map cell (x, y may be fractional). */
	static e cellOnScreen(float x, float y) {
		e iso = new e();
		IsoConverter.toIso(e.c(x, y), iso);
		e w = new e();
		GameBuildingController.getInstance().b(iso.a, iso.b, w);
		return e.c(w.a, height() - w.b);
	}

	/** Drags the building being placed so its cell becomes (x, y). */
	static void dragPlacingTo(int x, int y) {
		Building b = GameBuildingController.getInstance().getPlacingBuilding();
		e from = cellOnScreen(b.getCell().x, b.getCell().y);
		e to = cellOnScreen(x + 0.5f, y + 0.5f);
		float sx = 400, sy = 300;
		touch(MotionEvent.ACTION_DOWN, sx, sy);
		touch(MotionEvent.ACTION_MOVE, sx + (to.a - from.a), sy + (to.b - from.b));
		touch(MotionEvent.ACTION_UP, sx + (to.a - from.a), sy + (to.b - from.b));
	}

	/** A touch on the build tools' map, 50dp under the cell as they work above the finger. */
	static void touchCell(int action, int x, int y) {
		e p = cellOnScreen(x + 0.5f, y + 0.5f);
		touch(action, p.a, p.b + 50 * org.cocos2d.g.c.b().getResources().getDisplayMetrics().density);
	}

	/** Drags a road from one cell to another. */
	static void dragRoad(int x0, int y0, int x1, int y1) {
		touchCell(MotionEvent.ACTION_DOWN, x0, y0);
		touchCell(MotionEvent.ACTION_MOVE, x1, y1);
		touchCell(MotionEvent.ACTION_UP, x1, y1);
	}

	/** The build panel's ok and cancel buttons. */
	static void tapOk() {
		float f = GameState.getBuildingScale();
		tap(org.cocos2d.g.c.h().i().a - 144 * f, height() - 48 * f);
	}

	static void tapCancel() {
		float f = GameState.getBuildingScale();
		tap(org.cocos2d.g.c.h().i().a - 48 * f, height() - 48 * f);
	}

	/** Moves the game clock on, then lets the map update run. */
	static void passTime(double seconds) {
		TimeManager.getInstance().detectCheat();
		TimeManager.getInstance().setTimeBaseValue(TimeManager.getInstance().getTimeBaseValue() + seconds);
		GameStart.idle(1100);
	}

	/** Clicks the button with this text, or the button beside this caption, in the last dialog. */
	static void click(int textId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("a dialog shows", dialog != null && dialog.isShowing());
		View v = find(dialog.getWindow().getDecorView(), dialog.getContext().getString(textId));
		assertTrue("button " + dialog.getContext().getString(textId), v != null);
		if (!(v instanceof Button)) {
			ViewGroup parent = (ViewGroup) v.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof Button) v = parent.getChildAt(i);
			}
		}
		v.performClick();
		GameStart.idle(200);
	}

	/** Bucks a level-up since the given level paid; its dialog is closed. */
	static int levelBonus(int level) {
		if (GameState.getInstance().getLevel() == level) return 0;
		closeDialogs();
		return GameState.getInstance().getBucksBonus(GameState.getInstance().getLevel());
	}

	/** Closes the windows that popped up (level-ups, achievements), and any they queued. */
	static void closeDialogs() {
		for (int i = 0; i < 10; i++) {
			for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
			GameStart.idle(300);
		}
	}

	static void clickId(int viewId) {
		ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
		GameStart.idle(200);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Starts placing a building the way the shop's building item does. */
	static void buyFromShop(String name) {
		if (GameState.getInstance().canBuy(name)) {
			com.garsanex.android.common.EventManager.getInstance().postNotification("ActionHideShop", null, null);
			com.garsanex.android.common.EventManager.getInstance().postNotification("ActionPlaceBuilding", null, name);
		}
		GameStart.idle(200);
	}

	/** Buys, places and confirms a building at (x, y). */
	static Building build(String name, int x, int y) {
		buyFromShop(name);
		Building b = GameBuildingController.getInstance().getPlacingBuilding();
		dragPlacingTo(x, y);
		tapOk();
		return b;
	}
}
