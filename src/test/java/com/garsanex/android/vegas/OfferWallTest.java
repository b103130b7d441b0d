/*
 * Runs the more-games offer wall against the test OfferServer, which holds one offer and a
 * matching 15-piastre transaction. With the server's signature wrong, the dialog shows the
 * load-failure text and an empty list, and credits nothing. With it right, the dialog lists the
 * offer and credits 15 piastres once, and a third opening adds nothing. Last, a level report is
 * checked as delivered, and the OfferWallEvents preferences must end up empty.
 */
package com.garsanex.android.vegas;

import static com.garsanex.android.vegas.FacebookShareTest.item;
import static com.garsanex.android.vegas.FacebookShareTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsanex.offerwall.OfferWall;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.OfferServer;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
	/** Taps the more-games button; returns the dialog once the offer server's answer is handled. */
	private static Dialog moreGames() throws Exception {
		// The dialog is returned only after progressBar1 is GONE, which marks the server's answer
		// as handled.
		item("actionShowMoreGames").ccActivate();
		GameStart.idle(300);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		waitFor("offers answered", () -> dialog.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
		return dialog;
	}

	private static void close(Dialog dialog) {
		dialog.findViewById(R.id.but_close).performClick();
		GameStart.idle(300);
	}

	@Test
	public void offersAreListedAndACompletedOfferIsCreditedOnce() throws Exception {
		FacebookShareTest.startPastTutorial();
		GameState state = GameState.getInstance();
		HashMap<String, Object> offer = new HashMap<String, Object>();
		offer.put("name", "Farm Town");
		offer.put("description", "Grow a farm");
		offer.put("cost", "free");
		offer.put("appURL", "market://details?id=farm.town");
		offer.put("iconURL", "http://offers.example/farm.png");
		offer.put("amount", 15);
		offer.put("maxTimesToDisplay", 3);
		OfferServer.addOffer(offer);
		OfferServer.addTransaction("farm.town", 15);
		int piastres = state.getPiastres();

		OfferServer.signWrong(true);
		Dialog dialog = moreGames();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.textView_failload).getVisibility());
		assertEquals(0, ((ListView) dialog.findViewById(R.id.listview)).getAdapter().getCount());
		assertEquals(piastres, state.getPiastres());
		close(dialog);

		OfferServer.signWrong(false);
		dialog = moreGames();
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(((TextView) list.getAdapter().getView(0, null, list)).getText().toString().startsWith("Farm Town"));
		// The credit arrives after the list is shown, so it is polled with waitFor and not
		// asserted at once.
		waitFor("credited", () -> state.getPiastres() == piastres + 15);
		close(dialog);

		// The same transaction is served again, and the balance must stay at piastres plus 15.
		close(moreGames());
		assertEquals(piastres + 15, state.getPiastres());

		OfferWall.getInstance().reportLevel(Integer.valueOf(state.getLevel()));
		waitFor("report delivered", () -> !OfferServer.events().isEmpty());
		// The first recorded event must carry the level as a quoted string in JSON form.
		assertTrue(OfferServer.events().get(0).contains("\"level\":\"" + state.getLevel() + "\""));
		waitFor("queue emptied", () -> org.cocos2d.g.c.a.getSharedPreferences("OfferWallEvents", 0).getAll().isEmpty());
	}
}
