/*
 * Exercises the shop window through its dialog grid. openShop shows the shop and stores its dialog
 * in the static field shop, which every helper reads, so it must run before them and again after a
 * purchase closes the shop. texts switches tab and renders each cell as name=price with its lock
 * state. item reads ShopWindow's private items list by reflection, and clickItem clicks a cell by
 * item title. The test checks prices and level locks per tab and buys an event resource and chips
 * with piastres. It then meets refusals for XP, region order and funds, unlocks a region and
 * places a building.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garsanex.android.vegas.dialogs.ShopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * Dialog of the shop opened last; set only by openShop.
	 */
	static Dialog shop;

	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		GameStart.idle(300);
	}

	static Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	static String texts(int tab) {
		// Tabs are numbered from 1, so tab 1 selects RB01 and tab 8 RB08; any other number throws
		// ArrayIndexOutOfBoundsException.
		click(shop, new int[] {R.id.RB01, R.id.RB02, R.id.RB03, R.id.RB04, R.id.RB05, R.id.RB06, R.id.RB07, R.id.RB08}[tab - 1]);
		GridView grid = (GridView) shop.findViewById(R.id.gridview);
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			// Each cell adds name=price, then " locked" if the item at that position is locked,
			// then ';', for example "Motel=300;", so assertions can match a whole entry.
			all.append(((TextView) cell.findViewById(R.id.label_name)).getText()).append('=')
					.append(((TextView) cell.findViewById(R.id.label_price)).getText()).append(item(i).isLocked() ? " locked" : "").append(';');
		}
		return all.toString();
	}

	static com.garsanex.android.vegas.purchase.items.ShopItem item(int position) {
		try {
			java.lang.reflect.Field items = ShopWindow.class.getDeclaredField("items");
			items.setAccessible(true);
			// The same position indexes both the grid adapter and the HUD's items list.
			return (com.garsanex.android.vegas.purchase.items.ShopItem) ((java.util.ArrayList) items.get(ShopController.getInstance().getHud())).get(position);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become an AssertionError so the test fails rather than erroring.
			throw new AssertionError(e);
		}
	}

	static void clickItem(String title) {
		GridView grid = (GridView) shop.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Matches the item title, not the cell label; the first match is clicked and given 500
			// of idle time for its dialog, and no match fails.
			if (item(i).getTitle().equals(title)) {
				grid.performItemClick(null, i, 0);
				GameStart.idle(500);
				return;
			}
		}
		throw new AssertionError("no item " + title);
	}

	static void openShop() {
		ShopController.getInstance().getShopPanel().actionShowShop(null);
		GameStart.idle(500);
		assertTrue(ShopWindow.isOpened());
		// shop is captured only after ShopWindow reports itself open.
		shop = latest();
	}

	@Test
	public void shopTabsPricesLocksAndPurchases() throws Exception {
		MainActivity activity = GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		GameStart.idle(300);
		GameState gs = GameState.getInstance();
		// The later asserts imply a balance of 20 here: a pumpkin priced 1 leaves 19.
		gs.addPiastres(10);
		openShop();

		// prices and level locks; the shop opens eight holiday packs, the others stay out
		String hotels = texts(1);
		assertTrue(hotels, hotels.contains("Motel=300;"));
		assertTrue(hotels, hotels.contains(activity.getString(R.string.building_grandhotel) + "=9000 locked;"));
		String luxury = texts(5);
		assertTrue(luxury, luxury.contains(activity.getString(R.string.building_vd_fountain)));
		assertTrue(luxury, luxury.contains(activity.getString(R.string.building_hw_house)));
		assertFalse(luxury, luxury.contains(activity.getString(R.string.building_pd_pub)));
		String events = texts(8);
		assertTrue(events, events.contains(activity.getString(R.string.pumpkin) + "=1;"));
		assertTrue(events, events.contains(activity.getString(R.string.apple)));
		assertFalse(events, events.contains(activity.getString(R.string.hat)));

		// an event resource for piastres
		clickItem(activity.getString(R.string.pumpkin));
		long pumpkins = gs.getResourceStore().getAmount("pumpkin");
		// buy_res and then but_first confirm the purchase, taking the balance from 20 to 19.
		click(latest(), R.id.buy_res);
		click(latest(), R.id.but_first);
		assertEquals(19, gs.getPiastres());
		assertEquals(pumpkins + 1, gs.getResourceStore().getAmount("pumpkin"));

		// chips for piastres; the pack of 150 costs more than is left
		texts(7);
		// The 10-chip pack costs one piastre, taking 19 to 18 and leaving 20 chips.
		clickItem(activity.getString(R.string.chipsShopTitle, 10));
		click(latest(), R.id.but_first);
		assertEquals(18, gs.getPiastres());
		assertEquals(20, gs.getMoney3());
		// At 8 piastres the 150 pack is refused; but_second dismisses the error with both balances
		// unchanged, and the 10 piastres are then given back.
		gs.addPiastres(-10);
		clickItem(activity.getString(R.string.chipsShopTitle, 150));
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.notEnoughMoney1Error)));
		click(latest(), R.id.but_second);
		assertEquals(8, gs.getPiastres());
		assertEquals(20, gs.getMoney3());
		gs.addPiastres(10);

		// regions: the coin lot needs level 3, the next region needs this one first
		String regions = texts(6);
		assertTrue(regions, regions.contains(activity.getString(R.string.region, 2) + "=5000 locked;"));
		// Grid positions: 0 is refused for XP and 3 for an unbought previous region; 1 costs 10
		// piastres (18 to 8), unlocks region 33 and closes the shop.
		grid().performItemClick(null, 0, 0);
		GameStart.idle(500);
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.notEnoughXPError)));
		click(latest(), R.id.but_first);
		grid().performItemClick(null, 3, 0);
		GameStart.idle(500);
		assertTrue(GameStart.dialogText().contains(activity.getString(R.string.prevTerritoryNotBoughtError)));
		click(latest(), R.id.but_first);
		assertFalse(gs.getRegions().isUnlocked(33));
		grid().performItemClick(null, 1, 0);
		GameStart.idle(500);
		click(latest(), R.id.but_first);
		assertTrue(gs.getRegions().isUnlocked(33));
		assertEquals(8, gs.getPiastres());
		assertFalse(ShopWindow.isOpened());

		// a building locked by level is not handed on; an open one goes to placement
		openShop();
		texts(1);
		int bucks = gs.getBucks();
		clickItem(activity.getString(R.string.building_grandhotel));
		// The level-locked grand hotel's build button leaves the shop open and starts no
		// placement.
		click(latest(), R.id.build_but);
		assertTrue(ShopWindow.isOpened());
		assertNull(GameBuildingController.getInstance().getPlacingBuilding());
		clickItem("Motel");
		click(latest(), R.id.build_but);
		assertFalse(ShopWindow.isOpened());
		assertEquals("building_motel", GameBuildingController.getInstance().getPlacingBuilding().getBaseName());
		int motels = gs.getGameMap().countBuildings("building_motel");
		// Confirming the placement adds one motel, and the bucks end 300 lower, the price the
		// first tab showed.
		GameBuildingController.getInstance().confirmPlacement();
		GameStart.idle(300);
		assertEquals(motels + 1, gs.getGameMap().countBuildings("building_motel"));
		assertEquals(bucks - 300, gs.getBucks());
	}

	/**
	 * Reads the grid of the dialog currently held in shop.
	 */
	static GridView grid() {
		return (GridView) shop.findViewById(R.id.gridview);
	}
}
