/*
 * Drives one game start against local stats and ping servers. It checks the two download pings,
 * then queues actions on StatsServer so that the report sent when the gold shop opens comes back
 * with money, chips, experience, an event, a shop unlock, a message, a confirm and a resend
 * request, and verifies each effect. It then checks that RequestManager.parseResponse accepts a
 * reply only with its own rand and an unaltered body and hash. Last, it checks that an uncaught
 * exception on a new thread is reported with its trace and the save.
 */
package com.garsanex.android.vegas;

import static com.garsanex.android.vegas.SocialTest.map;
import static com.garsanex.android.vegas.SocialTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garsanex.android.common.DefaultRequestListener;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;
import com.garsanex.android.vegas.events.StatSender;
import com.garsanex.android.vegas.shop.lists.ShopItemListBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.PingServer;
import servers.StatsServer;

/** The stats server: requests, the actions in its replies, signed replies only; crash reports and download pings. */
@RunWith(RobolectricTestRunner.class)
public class StatsActionsTest {
	/**
	 * Joins the texts of every dialog still showing, so a server message is found whichever dialog
	 * holds it; dismissed dialogs are skipped.
	 */
	static String shown() {
		StringBuilder all = new StringBuilder();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) all.append(SocialTest.texts(d.getWindow().getDecorView()));
		}
		return all.toString();
	}

	@Test
	public void statsRepliesCrashReportsAndPings() throws Exception {
		final MainActivity activity = GameStart.start();
		final GameState game = GameState.getInstance();

		// the download pings went out at start; ZestADZ's flag is cleared by the stand-in's HTTP 200
		waitFor(() -> PingServer.pings().size() == 2);
		List<String> hosts = new ArrayList<String>();
		for (Map<String, String> ping : PingServer.pings()) hosts.add(ping.get("host"));
		assertTrue(hosts.containsAll(Arrays.asList("soma.smaato.net", "ctr.zestadz.com")));
		// The default of true means a false result proves the flag was written as false.
		assertFalse(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean("zestCall", true));

		// opening the gold shop reports to the stats server, whose reply carries actions
		int bucks = game.getBucks(), piastres = game.getPiastres(), chips = game.getMoney3(), exp = game.getExp();
		StatsServer.queueAction(map("action", "addMoney", "moneyType", 1, "value", 100));
		StatsServer.queueAction(map("action", "addMoney", "moneyType", 2, "value", 3));
		StatsServer.queueAction(map("action", "addItem", "bonusType", "chips", "bonusValue", 5));
		StatsServer.queueAction(map("action", "addExp", "value", 40));
		StatsServer.queueAction(map("action", "startEvent", "eventId", "77", "type", "luckyStar", "duration", 600, "lifeCounter", "2", "displayable", "true",
				"options", map("mult", "3", "title", "Lucky", "text", "x3")));
		ArrayList patricksItems = new ArrayList(Arrays.asList("building_pd_pub", "building_pd_hotel"));
		// No item is listed before the unlock action; the same builder lists both items
		// afterwards, so the count goes from 0 to 2.
		assertEquals(0, new ShopItemListBuilder(patricksItems).getItems().size());
		StatsServer.queueAction(map("action", "unlockShopItems", "itemPacks", new ArrayList(Arrays.asList(map("id", "patricks_day_set", "duration", 3600)))));
		StatsServer.queueAction(map("action", "showMessage", "title", "News", "text", "Hello from the server", "text1", "OK"));
		StatsServer.queueAction(map("action", "showConfirm", "title", "Visit", "text", "See our page?", "text1", "Go", "text2", "Later",
				"action1", "openUrl", "param1", "http://blog.example/page"));
		StatsServer.queueAction(map("action", "resendStatRequest", "metrics", new ArrayList(Arrays.asList("achievements"))));
		PurchaseDialog.showGoldPurchase();
		// Waits for the "m" request and the "s" request resent for achievements, plus the chips
		// from addItem; the other effects are checked after a further idle.
		waitFor(() -> StatsServer.requests().size() == 2 && game.getMoney3() == chips + 5);
		Map<String, String> first = StatsServer.requests().get(0);
		assertEquals("m", first.get("point"));
		// m1 carries the bucks held before any queued action was applied.
		assertEquals(String.valueOf(bucks), first.get("m1"));
		assertEquals("s", StatsServer.requests().get(1).get("point"));
		assertNotNull(StatsServer.requests().get(1).get("achievements"));
		GameStart.idle(500);
		assertEquals(bucks + 100, game.getBucks());
		assertEquals(piastres + 3, game.getPiastres());
		assertEquals(exp + 40, game.getExp());
		assertNotNull(game.getEvents().getEventById(77));
		// The luckyStar event's mult option "3" becomes the game multiplier 3.0.
		assertEquals(3.0f, game.getMultiplier(), 0.001f);
		assertEquals(2, new ShopItemListBuilder(patricksItems).getItems().size());
		String texts = shown();
		assertTrue(texts.contains("Hello from the server"));
		assertTrue(texts.contains("See our page?"));

		// a reply is taken only with its own hash and rand
		StatsServer.queueAction(map("action", "addMoney", "moneyType", 1, "value", 1000));
		final Object[] reply = new Object[2];
		// onSuccess keeps the rand and raw body, so parseResponse can then be called by hand with
		// altered inputs.
		RequestManager.getInstance().get(StatSender.statUrl, "statrequest&point=t", 0, 0, new DefaultRequestListener() {
			public void onSuccess(int rand, byte[] data) {
				reply[0] = rand;
				reply[1] = new String(data);
			}
		});
		int rand = (Integer) reply[0];
		String body = (String) reply[1];
		RequestManager client = RequestManager.getInstance();
		// The same body is accepted with its own rand; a different rand, a changed value or a
		// changed hash character each make parseResponse return null.
		assertNotNull(client.parseResponse(rand, body));
		assertNull(client.parseResponse(rand + 1, body));
		assertNull(client.parseResponse(rand, body.replace("\"value\":1000", "\"value\":9000")));
		// With the body opening with "hash=", charAt(5) is the first hash character: a '0' is
		// replaced by '1' and anything else by '0', so the character always changes.
		assertNull(client.parseResponse(rand, body.replaceFirst("hash=.", "hash=" + (body.charAt(5) == '0' ? '1' : '0'))));

		// a crash on any thread reaches the stats server with the trace and the save
		Thread crash = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		crash.start();
		// The thread's uncaught-exception handler runs before the thread ends, so the report is
		// checked right after join without polling.
		crash.join();
		assertEquals(1, StatsServer.crashReports().size());
		assertTrue(StatsServer.crashReports().get(0).get("data").contains("IllegalStateException: boom"));
		// The save sent with the report is JSON text holding a "bucks" key.
		assertTrue(StatsServer.crashReports().get(0).get("save").contains("\"bucks\""));
	}
}
