/*
 * Covers registration, profile changes, friends, a visit to another player's map, a vote and gifts
 * in one scenario against servers.SocialServer. It drives dialogs by clicking views and polls with
 * waitFor. Helpers read the newest dialog through ShadowDialog, find list rows by the tag on a
 * child view, and search view or node trees depth first. Later steps rely on earlier ones: the
 * registered player me, the friend statuses set on the way and the open social dialog, so sections
 * must keep their order. Friend states are read through social.getStatus and written directly into
 * the players' friends maps.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.buildmenu.GuestPanel;
import com.garsanex.android.vegas.social.SocialServerClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.SocialServer;

/** Registration, friends, a visit through GuestPanel, gifts sent and received, against the social stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	static Dialog top() {
		// Returns the dialog created last, so callers use it right after the click that opens one.
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog d, int viewId) {
		d.findViewById(viewId).performClick();
		GameStart.idle(300);
	}

	/**
	 * Sets text without idling; the click that follows submits it.
	 */
	static void type(Dialog d, int viewId, String text) {
		((TextView) d.findViewById(viewId)).setText(text);
	}

	static String text(int id) {
		return org.cocos2d.g.c.a.getString(id);
	}

	/** Idles until the stand-in's answer has come back and been handled (at most 10 s). */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls GameStart.pace for at most 10000 ms of wall time, then asserts the condition, so a
		// timeout fails the test.
		for (long end = System.currentTimeMillis() + 10000; !done.call() && System.currentTimeMillis() < end; ) GameStart.pace();
		assertTrue(done.call());
	}

	/** The row of a list (SocialDialog's players, GiftsDialog's gifts) whose view viewId carries tag. */
	static View row(Dialog d, int listId, int viewId, Object tag) {
		AdapterView list = (AdapterView) d.findViewById(listId);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View cell = list.getAdapter().getView(i, null, list);
			// Each row is built fresh with getView(i, null, list) and its child's tag is compared
			// with equals; the first matching row is returned, or null.
			if (tag.equals(cell.findViewById(viewId).getTag())) return cell;
		}
		return null;
	}

	static String texts(View view) {
		StringBuilder all = new StringBuilder();
		if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
		// Collects the text of every TextView depth first, one line each, children after their
		// parent.
		if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	static HashMap map(Object... kv) {
		HashMap m = new HashMap();
		// Consecutive arguments become key and value; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	static Object find(android.view.View view, Class type) {
		// Returns the first view of type in a depth-first walk, or null.
		if (type.isInstance(view)) return view;
		if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			Object found = find(((android.view.ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	static Object find(org.cocos2d.g.i node, Class type) {
		if (type.isInstance(node)) return node;
		// A null R() counts as no children here, so leaf nodes end the walk.
		if (node.R() != null) for (Object child : node.R()) {
			Object found = find((org.cocos2d.g.i) child, type);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void registerFriendsVisitAndGifts() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		top().dismiss();
		final GameState game = GameState.getInstance();
		final SocialServerClient social = game.getSocial();
		final CityMapLayer map = game.getGameMap();

		final SocialServer.Player bob = SocialServer.addPlayer("Bob", "Bobville", "2");
		final SocialServer.Player cid = SocialServer.addPlayer("Cid", "Cidtown", "1");
		final SocialServer.Player dan = SocialServer.addPlayer("Dan", "Dantown", "3");

		// register from the social button: prompt, name, district, referral code; a taken name is refused
		ShopController.getInstance().getShopPanel().actionSocial(null);
		GameStart.idle(300);
		// but_first on the prompt opens registration; reg is that dialog, reused for both
		// attempts.
		click(top(), R.id.but_first);
		Dialog reg = top();
		// The first nick is one the server already holds, so that attempt must fail with the name
		// step visible again; the second one succeeds.
		for (String nick : new String[] {"bob", "Ann"}) {
			type(reg, R.id.insertname_edit, nick);
			click(reg, R.id.but_first);
			type(reg, R.id.insertislname_edit, "Ann Town");
			click(reg, R.id.but_first);
			// but_first is pressed three times per attempt, stepping through name, district and
			// the last step left empty.
			click(reg, R.id.but_first);
			if (nick.equals("bob")) {
				waitFor(() -> GameStart.dialogText().contains(text(R.string.soc_E_SRV_REG_NICK_IN_USE)));
				top().dismiss();
				assertFalse(social.isRegistered());
				assertEquals(View.VISIBLE, reg.findViewById(R.id.name_container).getVisibility());
			}
		}
		waitFor(() -> social.isRegistered());
		final SocialServer.Player me = SocialServer.player(social.getPlayerId());
		// Bob asks Ann to be friends
		me.friends.put(bob.uid, 3);
		bob.friends.put(me.uid, 2);
		assertEquals("Ann", me.nick);
		assertEquals("Ann Town", me.company);
		waitFor(() -> me.shortInfo != null);
		GameStart.idle(500);
		Dialog socialDialog = top();

		// profile tab: a new name (the first change came with the registration, this one costs piastres), district, avatar
		click(socialDialog, R.id.RB03);
		int piastres = game.getPiastres();
		click(socialDialog, R.id.namechange_but);
		type(top(), R.id.textinput_edit, "Annie");
		click(top(), R.id.but_first);
		// The rename charges 10 piastres.
		waitFor(() -> "Annie".equals(me.nick) && game.getPiastres() == piastres - 10);
		// the district change costs 10 piastres too: refused with none left, done once they are there
		for (int i = 0; i < 2; i++) {
			click(socialDialog, R.id.islnamechange_but);
			type(top(), R.id.textinput_edit, "Annburg");
			click(top(), R.id.but_first);
			if (i == 0) {
				assertTrue(GameStart.dialogText().contains(text(R.string.notEnoughMoney2Error)));
				top().dismiss();
				game.addPiastres(10);
			}
		}
		waitFor(() -> "Annburg".equals(me.company) && "Annburg".equals(social.getCurrentAvatarId()));
		click(socialDialog, R.id.avatarchange_but);
		click(top(), R.id.ava3);
		click(top(), R.id.but_first);
		waitFor(() -> "3".equals(me.avatarId) && "3".equals(social.getCurrentNick()));
		assertEquals("Annie", me.nick);
		assertEquals(0, game.getPiastres());

		// friends: the social dialog opens on random players; Bob asked Ann to be friends
		waitFor(() -> social.getStatus(dan.uid) == 0 && social.getStatus(bob.uid) == 0);
		// bob's map is a copy of this save with an empty road list, so a loaded visit is
		// recognisable by having no roads.
		HashMap bobMap = game.buildMapSave();
		((HashMap) bobMap.get("map")).put("road", new java.util.ArrayList());
		bob.shortInfo = new com.google.gson.Gson().toJson(bobMap);

		click(socialDialog, R.id.RB02);
		// Opening the friends tab must report bob's status as 3; the gift button on his row then
		// moves both sides to 1.
		waitFor(() -> social.getStatus(bob.uid) == 3);
		GameStart.idle(300);
		row(socialDialog, R.id.listview, R.id.soc_visit_but, bob.uid).findViewById(R.id.soc_gift_but).performClick();
		waitFor(() -> social.getStatus(bob.uid) == 1);
		assertEquals(Integer.valueOf(1), bob.friends.get(me.uid));

		click(socialDialog, R.id.but_invfriend);
		type(top(), R.id.textinput_edit, "Cid");
		click(top(), R.id.but_first);
		// Inviting by nick gives status 2 locally and 3 in cid's record; removing him, confirmed
		// with but_first, gives 4 and drops him from me.friends.
		waitFor(() -> social.getStatus(cid.uid) == 2);
		assertEquals(Integer.valueOf(3), cid.friends.get(me.uid));
		GameStart.idle(300);
		row(socialDialog, R.id.listview, R.id.soc_visit_but, cid.uid).findViewById(R.id.but_removeFriend).performClick();
		GameStart.idle(300);
		click(top(), R.id.but_first);
		waitFor(() -> social.getStatus(cid.uid) == 4);
		assertFalse(me.friends.containsKey(cid.uid));

		// visit Bob, vote, send a gift, come home
		click(socialDialog, R.id.RB02);
		int roads = map.getRoadGrid().getRoads().size();
		int buildings = map.getBuildings().size();
		row(socialDialog, R.id.listview, R.id.soc_visit_but, bob.uid).findViewById(R.id.soc_visit_but).performClick();
		// Visiting loads bob's map from his record, so the game reports him as the social user and
		// the road grid is empty.
		waitFor(() -> game.isUsingCachedMap());
		GameStart.idle(500);
		assertEquals(bob.uid, game.getSocialUserId());
		assertTrue(map.getRoadGrid().getRoads().isEmpty());
		GuestPanel guest = (GuestPanel) find(org.cocos2d.g.c.h().ccRunningScene(), GuestPanel.class);
		assertNotNull(guest);

		guest.actionVote(null);
		GameStart.idle(300);
		click(top(), R.id.but_first);
		// The vote is confirmed with but_first, awaited through isFriend(bob.uid) == 1, and raises
		// bob's rating to 1.
		waitFor(() -> social.isFriend(bob.uid) == 1);
		assertEquals(1, bob.rating);
		GameStart.idle(1500);
		assertTrue(GameStart.dialogText().contains(text(R.string.soc_voting_done)));
		top().dismiss();

		guest.actionGift(null);
		GameStart.idle(300);
		Dialog gifts = top();
		String free = "present_bush";
		int exp = game.getExp();
		// present_bush is the tag on its gift cell; sending it puts it in bob's gifts and adds 2
		// exp.
		row(gifts, R.id.gridview, R.id.image, free).findViewById(R.id.image).performClick();
		GameStart.idle(300);
		click(top(), R.id.but_first);
		waitFor(() -> !bob.gifts.isEmpty());
		assertEquals(free, bob.gifts.get(0).get("giftCode"));
		GameStart.idle(300);
		assertEquals(exp + 2, game.getExp());
		top().dismiss();
		// a second free gift to Bob within 20 hours is refused by GiftManager
		row(gifts, R.id.gridview, R.id.image, free).findViewById(R.id.image).performClick();
		GameStart.idle(500);
		assertTrue(GameStart.dialogText().contains(text(R.string.soc_E_GIFT_PLAYER_FREEGIFT_PERIOD)));
		assertEquals(1, bob.gifts.size());
		top().dismiss();
		gifts.dismiss();
		GameStart.idle(300);

		guest.actionGoHome(null);
		// Going home is awaited until the cached map is dropped and no friend change is pending;
		// roads and buildings must then match the counts taken before the visit.
		waitFor(() -> !game.isUsingCachedMap() && !game.friendChangePending);
		GameStart.idle(1500);
		assertEquals(roads, map.getRoadGrid().getRoads().size());
		assertEquals(buildings, map.getBuildings().size());
		assertEquals(null, game.getSocialUserId());
		// the guest panel left with the visit and no longer hears friendliness changes
		Field observers = EventManager.class.getDeclaredField("observers");
		observers.setAccessible(true);
		for (MessageBox o : (List<MessageBox>) observers.get(EventManager.getInstance()))
			assertFalse(o.getName().equals("notificationFriendlinessChanged"));

		// Bob's gift to Ann arrives and is taken in GiftDialog
		HashMap gift = new HashMap();
		gift.put("id", "g1");
		gift.put("giftCode", free);
		gift.put("uid", bob.uid);
		gift.put("companyName", "Bobville");
		me.gifts.add(gift);
		ShopController.getInstance().getShopPanel().actionGifts(null);
		GameStart.idle(300);
		Dialog received = top();
		// Opening the gifts dialog fetches the queued gift into its list and empties the server
		// record.
		waitFor(() -> ((AdapterView) received.findViewById(R.id.listview)).getAdapter().getCount() == 1);
		assertTrue(me.gifts.isEmpty());
		AdapterView list = (AdapterView) received.findViewById(R.id.listview);
		// Taking the gift empties both GiftManager lists and starts placing a building whose base
		// name is the gift code.
		list.performItemClick(null, 0, 0);
		GameStart.idle(500);
		assertEquals(free, GameBuildingController.getInstance().getPlacingBuilding().getBaseName());
		assertTrue(social.getGiftManager().getGifts().isEmpty());
		assertTrue(social.getGiftManager().getStoreGifts().isEmpty());
		// Posting ActionPlaceOk completes the placement, leaving one such building on the map.
		EventManager.getInstance().postNotification("ActionPlaceOk", null, null);
		GameStart.idle(500);
		assertEquals(1, map.countBuildings(free));
	}
}
