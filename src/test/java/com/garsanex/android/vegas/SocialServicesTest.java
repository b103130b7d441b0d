/*
 * Runs one long scenario through the social services against servers.SocialServer and
 * servers.BlogServer. It seeds a second player with exp, a referral code and a redeem code worth
 * 100 bucks, then registers the current player and puts that player's post on her wall. It checks
 * the periodic save and sync, a full save on request, the blog, and posting, deleting and
 * reporting on the wall. It then checks referral and redeem codes, e-mail registration and
 * leaderboard paging. Steps share the registered player me and the open social dialog, so their
 * order matters; the UI helpers and waitFor come from SocialTest.
 */
package com.garsanex.android.vegas;

import static com.garsanex.android.vegas.SocialTest.click;
import static com.garsanex.android.vegas.SocialTest.row;
import static com.garsanex.android.vegas.SocialTest.text;
import static com.garsanex.android.vegas.SocialTest.top;
import static com.garsanex.android.vegas.SocialTest.type;
import static com.garsanex.android.vegas.SocialTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garsanex.android.vegas.dialogs.SocialDialog;
import com.garsanex.android.vegas.social.SocialServerClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.BlogServer;
import servers.SocialServer;

/** Cloud saves and sync, leaderboards, the wall, referral and redeem codes, e-mail and the blog, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SocialServicesTest {
	/**
	 * Renders the row at position through the adapter and returns the text of one TextView in it.
	 */
	static String cell(AdapterView list, int position, int viewId) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
	}

	@Test
	public void servicesOfTheSocialDialog() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		top().dismiss();
		final GameState game = GameState.getInstance();
		final SocialServerClient social = game.getSocial();
		final SocialServer.Player bob = SocialServer.addPlayer("Bob", "Bobville", "2");
		bob.stats.put("exp", "5000");
		bob.referralCode = "RBOB";
		// The redeem code carries one addMoney action with moneyType 1 and value 100, which the
		// later check sees as bucks rising by exactly 100.
		HashMap bucks = new HashMap();
		bucks.put("action", "addMoney");
		bucks.put("moneyType", 1);
		bucks.put("value", 100);
		ArrayList actions = new ArrayList();
		actions.add(bucks);
		SocialServer.addRedeemCode("GIFT100", actions);

		social.registerPlayer("Ann", "Ann Town", null, null, null);
		waitFor(() -> social.isRegistered());
		final SocialServer.Player me = SocialServer.player(social.getPlayerId());
		// Post id m0 is the tag the wall list later puts on that row's remove button, which is how
		// row() finds it.
		HashMap post = new HashMap();
		post.put("id", "m0");
		post.put("uid", bob.uid);
		post.put("companyName", "Bobville");
		post.put("text", "Hi Ann");
		post.put("ctime", "0");
		post.put("avatarId", "2");
		post.put("exp", "5000");
		me.wall.add(post);

		// every 300 s of play the map timer saves, polls the status, uploads the map for visitors and syncs exp
		BlogServer.addPost("News", "A new district");
		game.addExp(120);
		// 301000 of idle time passes one 300 s timer interval; the wait then checks that the
		// uploaded exp matches the game, a short save exists and the blog post raised the updated
		// flag.
		GameStart.idle(301000);
		waitFor(() -> String.valueOf(game.getExp()).equals(me.stats.get("exp")) && me.shortInfo != null && social.isBlogUpdated());
		// shortInfo is JSON, parsed with MapDeserializer for Object values; its building list must
		// be as long as the live map's.
		HashMap shortSave = (HashMap) new com.google.gson.GsonBuilder().registerTypeAdapter(Object.class, new com.garsanex.android.common.MapDeserializer()).create().fromJson(me.shortInfo, HashMap.class);
		assertEquals(game.getGameMap().getBuildings().size(), ((ArrayList) ((HashMap) shortSave.get("map")).get("buildings")).size());
		// the stats server's sendFullSave uploads the full profile
		GameState.getInstance().getMissions().handleReply(SocialTest.map("action", "sendFullSave"));
		waitFor(() -> me.fullInfo != null && me.fullInfo.contains("\"bucks\":" + game.getBucks()));

		// the blog: the badge's news open the blog page
		ShopController.getInstance().getShopPanel().actionShowBlog(null);
		GameStart.idle(300);
		// Opening the blog clears the updated flag the earlier post set.
		assertFalse(social.isBlogUpdated());
		android.webkit.WebView web = (android.webkit.WebView) SocialTest.find(top().getWindow().getDecorView(), android.webkit.WebView.class);
		assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().startsWith("http://blog.example/blog.php?uniq="));
		top().dismiss();


		// the wall (the social dialog opens on random players, Bob among them): Bob's post, Ann writes, deletes her post, reports Bob's
		SocialDialog.show();
		GameStart.idle(300);
		Dialog socialDialog = top();
		// bob's status must be known as 0 before the wall tab is opened.
		waitFor(() -> social.getStatus(bob.uid) == 0);
		click(socialDialog, R.id.RB05);
		waitFor(() -> row(socialDialog, R.id.listview, R.id.but_removeFriend, "m0") != null);
		click(socialDialog, R.id.but_invfriend);
		type(top(), R.id.textinput_edit, "Hello Bob");
		click(top(), R.id.but_first);
		waitFor(() -> me.wall.size() == 2);
		// The player's new post is at index 0 of the wall; deleting it needs confirmation through
		// but_first and leaves only m0.
		final String mine = (String) me.wall.get(0).get("id");
		waitFor(() -> row(socialDialog, R.id.listview, R.id.but_removeFriend, mine) != null);
		row(socialDialog, R.id.listview, R.id.but_removeFriend, mine).findViewById(R.id.but_removeFriend).performClick();
		GameStart.idle(300);
		click(top(), R.id.but_first);
		waitFor(() -> me.wall.size() == 1);
		// The complain button sits on the m0 row; the typed reason is submitted and the single
		// abuse report must name m0.
		row(socialDialog, R.id.listview, R.id.but_removeFriend, "m0").findViewById(R.id.btn_complain).performClick();
		GameStart.idle(300);
		type(top(), R.id.textinput_edit, "spam");
		click(top(), R.id.but_first);
		waitFor(() -> SocialServer.abuseReports().size() == 1);
		assertEquals("m0", SocialServer.abuseReports().get(0).get("messageId"));

		// services: own referral code, a friend's code, a redeem code (twice: the second is refused)
		click(socialDialog, R.id.RB04);
		click(socialDialog, R.id.ibtn_serv3);
		// The own-code service must show the referral code the server assigned to this player.
		waitFor(() -> me.referralCode != null && ((TextView) socialDialog.findViewById(R.id.serv_all_caption)).getText().toString().contains(me.referralCode));
		click(socialDialog, R.id.serv_all_btn_cancel);
		click(socialDialog, R.id.ibtn_serv1);
		type(socialDialog, R.id.serv_all_edit, "RBOB");
		click(socialDialog, R.id.serv_all_btn_send);
		// Sending bob's code records him as the referrer.
		waitFor(() -> bob.uid.equals(me.referredBy));
		click(socialDialog, R.id.serv_all_btn_cancel);
		click(socialDialog, R.id.ibtn_serv2);
		int before = game.getBucks();
		// The same redeem code is sent twice, yet only one credit of 100 may arrive; the refusal
		// shows the soc_E_FRIEND_DEL_TIMEOUT text.
		for (int i = 0; i < 2; i++) {
			type(socialDialog, R.id.serv_all_edit, "GIFT100");
			click(socialDialog, R.id.serv_all_btn_send);
		}
		waitFor(() -> GameStart.dialogText().contains(text(R.string.soc_E_FRIEND_DEL_TIMEOUT)));
		assertEquals(before + 100, game.getBucks());
		top().dismiss();

		// e-mail registration from the profile tab
		click(socialDialog, R.id.RB03);
		click(socialDialog, R.id.mail_img);
		type(top(), R.id.textinput_edit, "ann+city@example.org");
		click(top(), R.id.but_first);
		waitFor(() -> "ann+city@example.org".equals(me.mail));
		socialDialog.dismiss();

		// leaderboard by exp: Bob leads the first page; Ann's own rank (20th, the last of a page) turns to the second page
		for (int i = 0; i < 18; i++) SocialServer.addPlayer("P" + i, "Town" + i, "1").stats.put("exp", String.valueOf(1000 + i));
		ShopController.getInstance().getShopPanel().actionLeaderboard(null);
		GameStart.idle(300);
		Dialog board = top();
		click(board, R.id.RB02);
		final AdapterView list = (AdapterView) board.findViewById(R.id.listview);
		// The exp tab's first page must be full and led by bob's company.
		waitFor(() -> list.getAdapter().getCount() == 10 && "Bobville".equals(cell(list, 0, R.id.soc_lb_publicname)));
		click(board, R.id.btn_self);
		waitFor(() -> "2/25".equals(((TextView) board.findViewById(R.id.soc_lb_pagecount)).getText().toString()) && list.getAdapter().getCount() == 10);
		assertEquals("Ann Town", cell(list, 9, R.id.soc_lb_publicname));
		assertEquals(String.valueOf(game.getExp()), cell(list, 9, R.id.soc_lb_value));
		board.dismiss();
	}
}
