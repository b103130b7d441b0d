package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.garsanex.android.vegas.events.EventInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sales, discounts and the luck star: started by the stats server's startEvent, shown, used, ignored and ended. */
@RunWith(RobolectricTestRunner.class)
public class EventsSalesTest {
	/**
	 * Pairs the arguments as key, value, key, value, so map("a", 1) gives {a=1}; an odd count
	 * throws ArrayIndexOutOfBoundsException when reading the missing last value.
	 */
	static HashMap map(Object... kv) {
		HashMap m = new HashMap();
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	static HashMap startEvent(int id, String type, int duration, HashMap options) {
		// The event id goes in as a string and the duration as an Integer, with lifeCounter fixed
		// at "2"; a null options argument is stored as a null entry.
		return map("action", "startEvent", "eventId", "" + id, "type", type, "duration", duration, "lifeCounter", "2", "options", options);
	}

	/** Runs actions as the stats server's reply hands them to StatSender. */
	static void serverSends(HashMap... actions) {
		// The actions are copied into an ArrayList, which, unlike the list from Arrays.asList, can
		// grow and shrink; the 200 ms idle lets posted work run.
		GameState.getInstance().getMissions().dispatchActions(new ArrayList(Arrays.asList(actions)));
		GameStart.idle(200);
	}

	static org.cocos2d.f.c icon(int id) throws Exception {
		// itemsLayer is private, so it is read by reflection; each entry of its R() list is
		// searched, and the first button whose P() equals the id is returned, or null when none
		// matches.
		java.lang.reflect.Field panel = ShopController.class.getDeclaredField("itemsLayer");
		panel.setAccessible(true);
		for (Object layer : ((org.cocos2d.g.i) panel.get(ShopController.getInstance())).R()) {
			for (Object button : ((org.cocos2d.g.i) layer).R()) {
				if (((org.cocos2d.g.i) button).P() == id) return (org.cocos2d.f.c) button;
			}
		}
		return null;
	}

	/** Taps the event's icon and returns the texts of the dialog it opens. */
	static String tap(int id) throws Exception {
		// Throws a NullPointerException when the event has no icon.
		icon(id).ccActivate();
		GameStart.idle(300);
		return GameStart.dialogText();
	}

	static void click(int viewId) {
		ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
		GameStart.idle(300);
	}

	static void closeDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing is dismissed, so this can be called when none is
		// open or the last one is already closed.
		if (d != null && d.isShowing()) d.dismiss();
		GameStart.idle(200);
	}

	static boolean running(int id) {
		EventInfo e = GameState.getInstance().getEvents().getEventById(id);
		// An event counts as running only while its status is 0, and one the manager no longer
		// knows counts as not running.
		return e != null && e.getStatus() == 0;
	}

	/** Idles until the events' time is up and the expiry check has ended them (at most 20 s of the wall clock). */
	static void waitForEnd(int... ids) {
		// Checks every 50 ms pace step and returns at once when none of the ids is running; after
		// 20 s, the loop below fails on the first event still running.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
			boolean any = false;
			for (int id : ids) any |= running(id);
			if (!any) return;
			GameStart.pace();
		}
		for (int id : ids) assertFalse("event " + id + " ended", running(id));
	}

	static int price(String building, String key) {
		// Unboxing throws a NullPointerException when the key is missing, and a ClassCastException
		// when the value is not an Integer.
		return (Integer) BuildingCatalog.getInstance().getBuildingInfo(building).get(key);
	}

	static String regionPrices() {
		StringBuilder all = new StringBuilder();
		// Each region's money2 value is followed by a space, for example "10 15 20 ", so the whole
		// price list can be compared as one string.
		for (Object region : GameState.getInstance().getRegions().getRegionList()) all.append(((HashMap) region).get("money2")).append(' ');
		return all.toString();
	}

	@Test
	public void salesStartShowChangePricesAndEnd() throws Exception {
		MainActivity activity = GameStart.start();
		TutorialManager.getInstance().setStep(26);
		closeDialog();
		GameState game = GameState.getInstance();

		// the luck star, through the stats server's reply to a statrequest
		servers.StatsServer.queueAction(startEvent(1, "luckyStar", 60, map("mult", "3", "title", "Lucky star", "text", "Triple money")));
		// The queued luck star reaches the game only in the reply to this request, so the loop
		// paces the wall clock for up to 10 s waiting for the worker thread's answer.
		game.sendSocialRequest("s", true, null);
		for (long end = System.currentTimeMillis() + 10000; !running(1) && System.currentTimeMillis() < end; ) GameStart.pace();
		assertTrue(running(1));
		assertEquals(3.0f, game.getMultiplier(), 0f);
		assertTrue(tap(1).contains("Triple money"));
		// Ignoring the event takes two confirmations: but_second asks, and each but_first shows
		// the next warning. After the second one no dialog shows, the event has stopped and the
		// multiplier is back to 1.
		click(R.id.but_second);
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.ignoreEventWarning1)));
		click(R.id.but_first);
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.ignoreEventWarning2)));
		click(R.id.but_first);
		assertEquals("", GameStart.dialogText());
		assertFalse(running(1));
		assertNull(icon(1));
		assertEquals(1.0f, game.getMultiplier(), 0f);

		// discounts, sets, single buildings, money packs, regions and resource packs, all on a short timer
		game.getRegions().unlock(33);
		String regionPrices = regionPrices();
		serverSends(
				startEvent(2, "discount", 12, map("title", "Discount", "text", "Half price bar",
						"buildings", new ArrayList(Arrays.asList(map("building", "building_bar", "discount", "50"))))),
				startEvent(3, "purchaseSet", 12, map("title", "Set sale", "text", "Cheap sushi",
						"buildings", new ArrayList(Arrays.asList(map("name", "building_sushi", "money1", 7))))),
				startEvent(4, "purchaseBuilding", 12, map("title", "Motel sale", "text", "Buy a motel", "name", "building_motel", "building", "building_motel")),
				startEvent(5, "moneyBonusPack", 12, map("inappcode", "pack_sale", "money2", "500", "sale", "40")),
				startEvent(6, "regionDiscount", 12, map("sale", 50, "title", "Region sale")),
				startEvent(7, "resourcesDiscount", 12, map("title", "Packs", "text", "Pumpkins cheap", "packs", new ArrayList(Arrays.asList(
						map("id", "p1", "caption", "c", "icon", "resources/pumpkin.png", "title", "Pumpkin pack", "text", "Three pumpkins",
								"count", 2, "price", 2, "resources", new ArrayList(Arrays.asList(map("id", "pumpkin", "count", "3")))))))));
		for (int id = 2; id <= 7; id++) {
			assertTrue("event " + id, running(id));
			assertNotNull("icon " + id, icon(id));
		}
		// With its 50 percent discount the bar costs 100, and it must return to 200 after the
		// event; the sushi set price of 7 must return to 900.
		assertEquals(100, price("building_bar", "money1"));
		assertEquals(7, price("building_sushi", "money1"));
		// Only the leading prices are compared: replaceFirst replaces everything from the first
		// "15" onward with "8", so a list starting "10 15 20 " must now start with "10 8".
		assertTrue(regionPrices(), regionPrices().startsWith(regionPrices.replaceFirst("15.*", "8")));

		assertTrue(tap(2).contains("Half price bar"));
		closeDialog();
		assertTrue(tap(3).contains("Cheap sushi"));
		closeDialog();
		assertTrue(tap(4).contains("Buy a motel"));
		closeDialog();
		com.garsanex.android.common.EventManager.getInstance().postNotification("ActionBuildingBuy", null, new Building(game.getGameMap(), "building_motel"));
		// The motel purchase spends one of the two lives set in startEvent, leaving 1.
		assertEquals(1, game.getEvents().getEventById(4).getLifeCounter());
		assertTrue(tap(5).contains("500"));
		// Tapping the money pack records its money2 amount of 500 under the inapp code pack_sale.
		assertEquals(500, (int) game.getPiastrePurchases().get("pack_sale"));
		closeDialog();
		assertTrue(tap(6).contains("Region sale"));
		closeDialog();
		// a pack window closed by a back press no longer follows the offer's updates
		assertTrue(tap(7).contains("Pumpkins cheap"));
		// The first pack window's list and its first cell are kept so the end of the test can
		// check that buying from a later window left them untouched.
		ViewGroup closedPacks = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout1);
		View closedCell = closedPacks.getChildAt(0);
		ShadowDialog.getLatestDialog().cancel();
		GameStart.idle(200);
		assertTrue(tap(7).contains("Pumpkins cheap"));
		// a back press closes the offered pack, and the next tap offers it again
		Dialog packs = ShadowDialog.getLatestDialog();
		packs.findViewById(R.id.table_cell).performClick();
		GameStart.idle(300);
		ShadowDialog.getLatestDialog().cancel();
		GameStart.idle(300);
		packs.findViewById(R.id.table_cell).performClick();
		GameStart.idle(300);
		assertTrue(GameStart.dialogText().contains("Three pumpkins"));
		long pumpkins = game.getResourceStore().getAmount("pumpkin");
		int piastres = game.getPiastres();
		// Buying the pack adds its three pumpkins and takes its price of 2 piastres.
		click(R.id.btn_close);
		assertEquals(pumpkins + 3, game.getResourceStore().getAmount("pumpkin"));
		assertEquals(piastres - 2, game.getPiastres());
		assertSame(closedCell, closedPacks.getChildAt(0));
		closeDialog();

		// All six events share the 12 s duration, so one wait covers them.
		waitForEnd(2, 3, 4, 5, 6, 7);
		for (int id = 2; id <= 7; id++) assertNull("icon " + id, icon(id));
		assertEquals(200, price("building_bar", "money1"));
		assertEquals(900, price("building_sushi", "money1"));
		assertEquals(regionPrices, regionPrices());
		assertTrue(game.getRegions().isUnlocked(33));
	}
}
