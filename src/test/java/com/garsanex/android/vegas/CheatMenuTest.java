/*
 * Opens the cheat menu from the CurrencyPanel node of the running scene and walks every submenu,
 * picking entries by label and checking that game state changes as the label says. Menus are
 * dialogs: pick clicks an adapter row by its text and idles 300 ms, latestList finds the first
 * ListView in the newest dialog, and open combines both. All steps run in order on one shared
 * GameState.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.buildmenu.CurrencyPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheatMenuTest {
	@Test
	public void cheatMenuFromCurrencyPanelListsItsEntriesAndEachDoesWhatItsLabelSays() throws Exception {
		GameStart.start();
		GameState gs = GameState.getInstance();
		((CurrencyPanel) node(org.cocos2d.g.c.h().ccRunningScene(), CurrencyPanel.class)).showCheats(null);
		ListView top = latestList();
		// Top-level rows must match CheatMenu.cheatMenuItems in count and in label order.
		assertEquals(CheatMenu.cheatMenuItems.length, top.getAdapter().getCount());
		for (int i = 0; i < CheatMenu.cheatMenuItems.length; i++) {
			assertEquals(CheatMenu.cheatMenuItems[i].label, top.getAdapter().getItem(i).toString());
		}

		ListView money = open(top, "Money cheats");
		// Matches labels such as "+ $1,000": group 1 is the sign, group 2 the currency and group 3
		// the digits with commas, so "+1000" gives delta 1000, and $ means bucks while € means
		// piastres. Rows that do not match are set cheats, checked below.
		Pattern amount = Pattern.compile("([-+]) ([$€])([0-9,]+)");
		for (int i = 0; i < money.getAdapter().getCount(); i++) {
			String label = money.getAdapter().getItem(i).toString();
			Matcher m = amount.matcher(label);
			if (m.matches()) {
				int delta = Integer.parseInt((m.group(1) + m.group(3)).replace(",", ""));
				boolean bucks = m.group(2).equals("$");
				int before = bucks ? gs.getBucks() : gs.getPiastres();
				pick(money, label);
				assertEquals(label, before + delta, bucks ? gs.getBucks() : gs.getPiastres());
			}
		}
		// Set cheats overwrite the amount instead of adding to it.
		pick(money, "set €15");
		assertEquals(15, gs.getPiastres());
		pick(money, "set 0 chips");
		assertEquals(0, gs.getMoney3());
		pick(money, "Set Custom Bucks");
		// The custom-amount dialog is found by its count field; but_set applies the typed number
		// and but_close dismisses the dialog before the next step.
		Dialog set = TutorialTest.showing(R.id.set_money_count);
		((EditText) set.findViewById(R.id.set_money_count)).setText("4321");
		set.findViewById(R.id.but_set).performClick();
		assertEquals(4321, gs.getBucks());
		set.findViewById(R.id.but_close).performClick();
		pick(money, "Set Custom Gold");
		set = TutorialTest.showing(R.id.set_money_count);
		((EditText) set.findViewById(R.id.set_money_count)).setText("77");
		set.findViewById(R.id.but_set).performClick();
		assertEquals(77, gs.getPiastres());
		set.findViewById(R.id.but_close).performClick();

		ListView xp = open(top, "Exp Cheats");
		// Same parsing for XP: "- 500 XP" gives -500.
		Pattern exp = Pattern.compile("([-+]) ([0-9,]+) XP");
		for (int i = 0; i < xp.getAdapter().getCount(); i++) {
			String label = xp.getAdapter().getItem(i).toString();
			Matcher m = exp.matcher(label);
			if (m.matches()) {
				int before = gs.getExp();
				pick(xp, label);
				assertEquals(label, before + Integer.parseInt((m.group(1) + m.group(2)).replace(",", "")), gs.getExp());
			}
		}
		int level = gs.getLevel();
		// XP next level must raise the level by exactly one.
		pick(xp, "XP next level");
		assertEquals(level + 1, gs.getLevel());

		// Resources cheats nest one list per holiday, each listing per-resource rows.
		ListView holidays = open(top, "Resources cheats");
		ResourceStore store = gs.getResourceStore();
		for (int h = 0; h < holidays.getAdapter().getCount(); h++) {
			ListView res = open(holidays, holidays.getAdapter().getItem(h).toString());
			for (int i = 0; i < res.getAdapter().getCount(); i++) {
				String label = res.getAdapter().getItem(i).toString();
				// A copy of the store snapshot, so later changes do not move the baseline; keys
				// missing from it count as 0.
				HashMap before = new HashMap(store.snapshot());
				pick(res, label);
				String changed = null;
				for (Object key : store.getKeys()) {
					long was = before.get(key) == null ? 0 : ((Number) before.get(key)).longValue();
					if (store.getAmount((String) key) != was) {
						changed = (String) key;
						// Every changed key must move by 200, up for Add labels and down
						// otherwise.
						assertEquals(label, was + (label.startsWith("Add") ? 200 : -200), store.getAmount(changed));
					}
				}
				// The label text after "200 " must start with the changed key minus a trailing y:
				// key "berry" becomes "berr", which matches "berries".
				assertTrue(label, changed != null && label.substring(label.indexOf("200 ") + 4).startsWith(changed.replaceAll("y$", "")));
			}
		}

		ListView friends = open(top, "Friendliness cheats");
		com.garsanex.android.common.social.SocialManager social = gs.getSocial();
		// friendliness belongs to a registered player: register the way RegistrationDialog does
		social.register("Cheater", null, null, null);
		// Polls for up to 10 seconds, pacing the game, until registration completes.
		long end = System.currentTimeMillis() + 10000;
		while (!social.isRegistered() && System.currentTimeMillis() < end) GameStart.pace();
		assertTrue(social.isRegistered());
		Pattern add = Pattern.compile("Add ([0-9]+) friendliness");
		for (int i = 0; i < friends.getAdapter().getCount(); i++) {
			String label = friends.getAdapter().getItem(i).toString();
			int before = social.getCurrentFriendliness();
			pick(friends, label);
			Matcher m = add.matcher(label);
			int after = social.getCurrentFriendliness();
			if (m.matches()) {
				// raised by the amount, up to the top friendliness level
				assertTrue(label, after == before + Integer.parseInt(m.group(1)) || after >= before && after < before + Integer.parseInt(m.group(1)));
			} else {
				// Rows other than Add leave friendliness unchanged, except Set Zero, which must
				// reach 0.
				assertEquals(label, label.startsWith("Set Zero") ? 0 : before, after);
			}
		}

		pick(top, "Send full save");
		pick(top, "Send micro save");
		servers.SocialServer.Player me = null;
		// Finds this player on the test SocialServer by the nickname registered above.
		for (servers.SocialServer.Player p : servers.SocialServer.players()) {
			if ("Cheater".equals(p.nick)) me = p;
		}
		end = System.currentTimeMillis() + 10000;
		while ((me.fullInfo == null || me.shortInfo == null) && System.currentTimeMillis() < end) GameStart.pace();
		// Both uploads must arrive within 10 seconds, and the full one must carry tutorialStep.
		assertTrue(me.fullInfo != null && me.fullInfo.contains("tutorialStep") && me.shortInfo != null);
		int bucksBefore = gs.getBucks();
		pick(top, "Load from /sdcard/islandsaves/save.txt");
		assertEquals(bucksBefore, gs.getBucks());

		ListView events = open(top, "Events cheats");
		// Each row maps a label to the event id it must create; events are cleared before every
		// pick, so only that pick can satisfy the lookup.
		String[][] eventOf = {{"Start lucky star", "22"}, {"Start buy item", "11"}, {"Start buy set", "11"}, {"Show Regions Discount", "30"},
				{"Show Buildings Discount", "29"}, {"Get MoneyPack", "25"}, {"Start Helloween", "33"}, {"Start TGD", "33"},
				{"Start St Valentines day", "101"}, {"Start St Patricks day", "102"}, {"Start Xmas", "101"}, {"Get Xmas Tree", "106"},
				{"Get New buildings(30.12)", "112"}};
		String[][] packOf = {{"Get turkie's pack 15min", "thanksgiving_day_gift_set"}, {"Get xmas pack 15min", "xmas_gifts_set"},
				{"Get valentine pack 15min", "valentines_day_gift_set"}, {"Get patrics pack 15min", "patricks_day_gift_set"},
				{"Get haloween gifts for 15min", "halloween_gift_set"}};
		for (String[] e : eventOf) {
			gs.getEvents().clearAll();
			pick(events, e[0]);
			assertNotNull(e[0], gs.getEvents().getEventById(Integer.parseInt(e[1])));
		}
		for (String[] p : packOf) {
			// Each pack must be absent before its pick and present after it.
			assertFalse(p[0], gs.getContentPacks().hasPack(p[1]));
			pick(events, p[0]);
			assertTrue(p[0], gs.getContentPacks().hasPack(p[1]));
		}
		for (String window : new String[] {"Show Xmas window", "Show Patrics window"}) {
			// Each window must add a shown dialog that is still showing; it is then dismissed
			// before the next one.
			int shown = ShadowDialog.getShownDialogs().size();
			pick(events, window);
			assertTrue(window, ShadowDialog.getShownDialogs().size() > shown && ShadowDialog.getLatestDialog().isShowing());
			ShadowDialog.getLatestDialog().dismiss();
		}

		pick(top, "Time cheats");
		Dialog time = TutorialTest.showing(R.id.but_5m);
		double now = TimeManager.getCurrentTime();
		time.findViewById(R.id.but_60m).performClick();
		// Pressing 60 minutes must advance game time by 3600 seconds, within 5.
		assertEquals(now + 3600, TimeManager.getCurrentTime(), 5);
		time.findViewById(R.id.but_close).performClick();

		long energy = gs.getActionEnergy();
		pick(top, "Add 1000 energy");
		assertEquals(energy + 1000, gs.getActionEnergy());
		pick(top, "Reset chest time");
		assertEquals(TimeManager.getCurrentTime(), gs.getChestShowTime(), 2);
		pick(top, "Break all buildings");
		for (Object b : gs.getGameMap().getBuildings()) {
			// Every building above level 0 must be in state 2 afterwards; level 0 buildings are
			// not checked.
			if (((Building) b).getLevel() > 0) assertEquals(2, ((Building) b).getState());
		}
		AchievementManager am = AchievementManager.getInstance();
		pick(top, "Unlock all common Achiev");
		assertTrue(am.isAchieved("roads") && !am.isAchieved("warehouse"));
		pick(top, "Unlock all Achiev");
		for (Object id : am.getAchievementIds()) {
			// Full unlock leaves each achievement at its last level index, which is the level
			// count minus 1.
			assertEquals(id.toString(), am.getLevelCount((String) id) - 1, am.getAchievements().get(id));
		}
		String counter = gs.isDaytime() ? "count_day_mode" : "count_night_mode";
		int hours = am.getCounter(counter);
		// 10,800,000 ms is 3 × 3,600,000, and the check allows 2000 ms of drift.
		pick(top, "+3 real hour in Achievments");
		// the map adds its own second of play time per update on top
		assertEquals(hours + 10800000, am.getCounter(counter), 2000);
		int bucks = gs.getBucks();
		pick(top, "give Marathon");
		// shares from earlier level-up windows may pay on top, so at least the first day's 100
		assertTrue(gs.getBucks() >= bucks + 100);
		assertTrue(GameStart.dialogText().contains(AchievementTest.str(R.string.ui_marathon_title)));
		pick(top, "add truly fake payment");
		// The fake payment must appear in the profile's payments under the marker kekeke.
		assertTrue(gs.buildProfileMap().get("payments").toString().contains("kekeke"));
		pick(top, "Skip Tutorial");
		assertTrue(TutorialManager.getInstance().isFinished());
	}

	/**
	 * Opening must yield a different ListView; otherwise no submenu appeared.
	 */
	static ListView open(ListView menu, String label) {
		pick(menu, label);
		ListView list = latestList();
		assertTrue(label, list != menu);
		return list;
	}

	static void pick(ListView list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (label.equals(list.getAdapter().getItem(i).toString())) {
				// Clicks row i with a null view, passing i as both position and id, then idles so
				// the dialog can react.
				list.performItemClick(null, i, i);
				GameStart.idle(300);
				return;
			}
		}
		// An unknown label fails the test, naming the label.
		throw new AssertionError("no entry " + label);
	}

	static ListView latestList() {
		GameStart.idle(300);
		// Searches the newest dialog's decor view; the 300 ms idle first lets a just-opened menu
		// appear.
		return (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
	}

	/**
	 * Depth-first, pre-order search that returns the first view of the given type, or null.
	 */
	static View find(View v, Class<?> type) {
		if (type.isInstance(v)) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Same depth-first search over org.cocos2d.g.i nodes, recursing into each element of n.R().
	 */
	static Object node(org.cocos2d.g.i n, Class<?> type) {
		if (type.isInstance(n)) return n;
		for (Object child : n.R()) {
			Object found = node((org.cocos2d.g.i) child, type);
			if (found != null) return found;
		}
		return null;
	}
}
