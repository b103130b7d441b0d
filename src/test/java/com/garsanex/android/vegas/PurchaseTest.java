/*
 * Drives the currency purchase flow through the game's own dialogs under Robolectric. The test
 * starts the game, finds the CurrencyPanel in the running scene and activates its menu items by
 * tag to open purchase dialogs, then clicks their views. A purchase made while
 * MarketBillingService.paid is false must leave both balances unchanged. With paid set and a
 * multiplier of 2, a piastres pack must credit 20 and record one product in the summary. The
 * helpers find and item search depth first and return the first match, or null when there is none.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.garsanex.android.vegas.buildmenu.CurrencyPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Returns node when it is an instance of type; otherwise recurses into each element R() yields
	 * and returns the first hit, or null.
	 */
	static Object find(org.cocos2d.g.i node, Class<?> type) {
		if (type.isInstance(node)) return node;
		for (Object child : node.R()) {
			Object found = find((org.cocos2d.g.i) child, type);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Same depth-first walk as find, but it matches on the org.cocos2d.f.c class and on P() equal
	 * to tag, so the first item carrying that tag wins.
	 */
	static org.cocos2d.f.c item(org.cocos2d.g.i node, int tag) {
		if (node instanceof org.cocos2d.f.c && node.P() == tag) return (org.cocos2d.f.c) node;
		for (Object child : node.R()) {
			org.cocos2d.f.c found = item((org.cocos2d.g.i) child, tag);
			if (found != null) return found;
		}
		return null;
	}

	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		// GameStart.idle(300) runs after every click, so whatever dialog the click opens exists
		// before the caller asks ShadowDialog for the latest one.
		GameStart.idle(300);
	}

	@Test
	public void unpaidPurchaseCreditsNothingAndPaidOneCreditsTheMultipliedAmount() throws Exception {
		MainActivity activity = GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		GameStart.idle(300);
		GameState gs = GameState.getInstance();
		int bucks = gs.getBucks();
		int piastres = gs.getPiastres();
		CurrencyPanel panel = (CurrencyPanel) find(org.cocos2d.g.c.h().ccRunningScene(), CurrencyPanel.class);

		// "+" opens AddMoneyDialog; its dollar button opens the purchase of bucks
		item(panel, 1).ccActivate();
		GameStart.idle(300);
		click(ShadowDialog.getLatestDialog(), R.id.but_dollar);
		Dialog purchase = ShadowDialog.getLatestDialog();
		assertEquals("1000", ((TextView) purchase.findViewById(R.id.but_but6bucks_text)).getText().toString());
		click(purchase, R.id.but_addbucks_6);
		// With paid still false, the failure message appears and both balances must equal the
		// values read right after the tutorial.
		assertTrue(GameStart.dialogText().contains("Purchase not completed"));
		assertEquals(bucks, gs.getBucks());
		assertEquals(piastres, gs.getPiastres());
		// but_first dismisses the message first; purchase still holds the purchase dialog, which
		// is then closed through its own button.
		click(ShadowDialog.getLatestDialog(), R.id.but_first);
		click(purchase, R.id.but_close);

		// paid, under a multiplier of 2: the coin button opens the piastres packs
		MarketBillingService.paid = true;
		gs.setMultiplier(2f);
		item(panel, 3).ccActivate();
		GameStart.idle(300);
		purchase = ShadowDialog.getLatestDialog();
		// The label of pack 6 and the amount credited by buying it must agree: 20 shown, piastres
		// up by exactly 20, bucks untouched.
		assertEquals("20", ((TextView) purchase.findViewById(R.id.but_but6bucks_text)).getText().toString());
		click(purchase, R.id.but_addbucks_6);
		assertEquals(bucks, gs.getBucks());
		assertEquals(piastres + 20, gs.getPiastres());
		// The summary lists the product id with a count of 1 for the one completed purchase.
		assertEquals("com.garsanex.android.vegas.piastres1:1", gs.getProductsSummary());
	}
}
