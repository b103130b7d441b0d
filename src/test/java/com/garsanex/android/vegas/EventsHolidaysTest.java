/*
 * Plays five holiday events in one game, each started by handing startEvent actions to the
 * missions dispatcher through EventsSalesTest's helpers. Halloween is checked through the
 * HALLOWEEN game flag, an icon that appears only after changeEventIcon, a dialog that reopens
 * after a dismiss, and the marathon dialog. The other holidays are checked through a city hall
 * badge that opens their dialog, the top panel's season node read by reflection, and stage
 * counters raised by a posted building purchase. Every holiday must end within waitForEnd's limit
 * and leave no badge, flag or season node behind.
 */
package com.garsanex.android.vegas;

import static com.garsanex.android.vegas.EventsSalesTest.icon;
import static com.garsanex.android.vegas.EventsSalesTest.map;
import static com.garsanex.android.vegas.EventsSalesTest.running;
import static com.garsanex.android.vegas.EventsSalesTest.serverSends;
import static com.garsanex.android.vegas.EventsSalesTest.startEvent;
import static com.garsanex.android.vegas.EventsSalesTest.tap;
import static com.garsanex.android.vegas.EventsSalesTest.waitForEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.map.TileSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Halloween, Christmas, Thanksgiving, Valentine's and St Patrick's Day, one after another in one game. */
@RunWith(RobolectricTestRunner.class)
public class EventsHolidaysTest {
	/**
	 * The game flag bit that the Halloween assertions test; it must be set while the event runs
	 * and cleared once it ends.
	 */
	static final int HALLOWEEN = 0x01000000;

	/** The holiday badge on the city hall, tapped; returns the dialog it opens. */
	static Dialog tapBadge() {
		// The assert fails the test when no running holiday has put a badge on the admin building.
		TileSprite badge = GameState.getInstance().getGameMap().getAdminBuilding().getMoney1();
		assertNotNull("holiday badge", badge);
		badge.onTap();
		GameStart.idle(300);
		// The tap is given 300 ms of looper time, and the latest shadow dialog is then taken as
		// the one the tap opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	static void close(Dialog dialog) {
		dialog.dismiss();
		GameStart.idle(200);
	}

	static void buy(String building) {
		// Posts an ActionBuildingBuy notification carrying a new Building on the current map,
		// without placing it, so listeners on that notification count a purchase.
		EventManager.getInstance().postNotification("ActionBuildingBuy", null, new Building(GameState.getInstance().getGameMap(), building));
	}

	static Object seasonNode() throws Exception {
		// energyNode is private in TopPanel, so it is read by reflection from the shop's panel
		// controller; the test treats null as no season timer shown.
		java.lang.reflect.Field f = com.garsanex.android.vegas.buildmenu.TopPanel.class.getDeclaredField("energyNode");
		f.setAccessible(true);
		return f.get(ShopController.getInstance().getPanelController());
	}

	@Test
	public void holidaysStartShowChangeTheCityAndEnd() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().setStep(26);
		GameState game = GameState.getInstance();
		AchievementManager counters = AchievementManager.getInstance();

		// Halloween: pumpkins on (the slot machine and the marathon read the flag); hidden until the server gives it an icon
		serverSends(startEvent(11, "halloween", 8, null));
		assertTrue(running(11));
		assertTrue((game.getFlags() & HALLOWEEN) != 0);
		assertNull(icon(11));
		// The icon is set only after changeEventIcon; until then icon(11) found nothing to tap.
		serverSends(map("action", "changeEventIcon", "eventId", "11", "icon", "events/event_halloween.png", "displayable", Boolean.TRUE));
		serverSends(startEvent(12, "showEventInfo", 8, map("windowType", "haloween")));
		assertNotNull(icon(12));
		tap(11);
		Dialog halloween = ShadowDialog.getLatestDialog();
		assertNotNull(halloween.findViewById(R.id.ok_but));
		close(halloween);
		tap(11);
		// Comparing against the first dialog object checks that a new dialog is built rather than
		// the dismissed one reused.
		assertTrue("HalloweenDialog opens again after a dismiss", ShadowDialog.getLatestDialog() != halloween && ShadowDialog.getLatestDialog().isShowing());
		close(ShadowDialog.getLatestDialog());
		game.giveMarathon();
		GameStart.idle(300);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.day1_text));
		close(ShadowDialog.getLatestDialog());
		waitForEnd(11, 12);
		assertEquals(0, game.getFlags() & HALLOWEEN);
		assertNull(icon(11));

		// Christmas and Thanksgiving: a badge on the city hall that opens the holiday progress, season timers shown
		for (Object[] holiday : new Object[][] { { 13, "xmas" }, { 14, "thanksgiving_day" } }) {
			serverSends(startEvent((Integer) holiday[0], (String) holiday[1], 6, null));
			assertTrue(running((Integer) holiday[0]));
			assertNotNull(seasonNode());
			close(tapBadge());
			assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.event_description));
			waitForEnd((Integer) holiday[0]);
			assertNull(game.getGameMap().getAdminBuilding().getMoney1());
			assertNull(seasonNode());
		}

		// Valentine's Day: its badge opens the stage window, buying the fountain raises the stage
		serverSends(startEvent(15, "valentine_day", 6, null));
		assertNotNull(tapBadge().findViewById(R.id.buy_cupid));
		close(ShadowDialog.getLatestDialog());
		buy("building_vd_fountain");
		assertEquals(1, counters.getCounter("valentine_day_stage"));
		waitForEnd(15);
		assertNull(game.getGameMap().getAdminBuilding().getMoney1());

		// St Patrick's Day: the clover badge opens its stage window, the leprechaun answers, the fountain raises the stage
		serverSends(startEvent(16, "patricks_day", 6, null));
		assertNotNull(tapBadge().findViewById(R.id.buy_fountain));
		close(ShadowDialog.getLatestDialog());
		// The badge is tapped a second time to check that it still opens the stage window after a
		// close.
		assertNotNull(tapBadge().findViewById(R.id.buy_fountain));
		close(ShadowDialog.getLatestDialog());
		org.cocos2d.g.i season = (org.cocos2d.g.i) seasonNode();
		// The leprechaun is the last entry of the season node's R() list; activating the first
		// entry of its own R() list must show patricksDayDisabledText.
		org.cocos2d.g.i leprechaun = (org.cocos2d.g.i) season.R().get(season.R().size() - 1);
		((org.cocos2d.f.c) leprechaun.R().get(0)).ccActivate();
		GameStart.idle(300);
		assertTrue(GameStart.dialogText().contains(org.cocos2d.g.c.a.getString(R.string.patricksDayDisabledText)));
		close(ShadowDialog.getLatestDialog());
		buy("building_pd_decor_fountain");
		assertEquals(1, counters.getCounter("patricks_day_stage"));
		waitForEnd(16);
		assertNull(game.getGameMap().getAdminBuilding().getMoney1());
		assertFalse(running(16));
	}
}
