/*
 * Takes a substation and a motel through their whole life using the player's touches on a live
 * map: shop purchase, placement, construction, collection, upgrade, breakdown, repair, speed-ups
 * and demolition. MapTouches supplies the taps and moves the game clock with passTime. Each step
 * asserts on the shared GameState's bucks, piastres and experience, and on each building's state.
 * The steps depend on one another: the motel relies on the substation's energy, and balances are
 * set with delta calls to addBucks and addPiastres so each purchase lands exactly in the
 * affordable or the refused case.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapBuildTest {
	/**
	 * Linear scan of the map's buildings by item name that returns the first match, or null when
	 * none is placed; the final demolition check relies on the null.
	 */
	private static Building placed(CityMapLayer map, String name) {
		for (Object o : map.getBuildings()) {
			if (((Building) o).getItemName().equals(name)) return (Building) o;
		}
		return null;
	}

	@Test
	public void buildCollectUpgradeRepairAndDemolish() throws Exception {
		CityMapLayer map = MapTouches.start();
		GameState gs = GameState.getInstance();
		GameBuildingController gbc = GameBuildingController.getInstance();

		// no money: the shop item refuses and nothing is placed
		gs.addBucks(100 - gs.getBucks());
		MapTouches.buyFromShop("building_substation");
		assertEquals(0, gbc.getMode());
		assertTrue(GameStart.dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.notEnoughMoney1Error)));
		ShadowDialog.getLatestDialog().dismiss();
		// The 100 left plus 4900 makes 5000, which the later asserts use as the starting balance:
		// the substation then costs 150 (5000 to 4850).
		gs.addBucks(4900);

		// bad placement: ok stays disabled; a good cell takes the price and starts construction
		MapTouches.buyFromShop("building_substation");
		// In these asserts the controller reports mode 3 while a bought building is being placed,
		// and 0 once nothing is in progress.
		assertEquals(3, gbc.getMode());
		Building station = gbc.getPlacingBuilding();
		// Cell (34, 25) gives placement state 0, so ok is ignored, the mode stays 3 and no money
		// is taken. Cell (38, 26) gives state 1, and the purchase goes through.
		MapTouches.dragPlacingTo(34, 25);
		assertEquals(0, map.getPlacementState(station));
		MapTouches.tapOk();
		assertEquals(3, gbc.getMode());
		assertEquals(5000, gs.getBucks());
		MapTouches.dragPlacingTo(38, 26);
		assertEquals(1, map.getPlacementState(station));
		MapTouches.tapOk();
		assertEquals(0, gbc.getMode());
		assertEquals(4850, gs.getBucks());
		assertSame(station, placed(map, "building_substation"));
		assertEquals(Building.STATE_ACTIVE, station.getState());
		int exp = gs.getExp();
		// 31 seconds of game time end construction. The substation turns to STATE_PROFIT, adds its
		// getExpGain to experience, and the map's energy becomes 5.
		MapTouches.passTime(31);
		assertEquals(Building.STATE_PROFIT, station.getState());
		assertEquals(exp + station.getExpGain(), gs.getExp());
		assertEquals(5, gs.getEnergy());

		// a motel beside the road, built and collected
		MapTouches.buyFromShop("building_motel");
		Building motel = gbc.getPlacingBuilding();
		MapTouches.dragPlacingTo(38, 28);
		MapTouches.tapOk();
		// The motel costs 300 (4850 to 4550) and is in profit after 61 seconds.
		assertEquals(4550, gs.getBucks());
		MapTouches.passTime(61);
		assertEquals(Building.STATE_PROFIT, motel.getState());

		// not ready: a tap opens the building dialog and pays nothing
		int bucks = gs.getBucks();
		MapTouches.tapBuilding(motel);
		assertEquals(bucks, gs.getBucks());
		assertTrue(GameStart.dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.actionUpgradeHint)));

		// upgrade: refused without the money, then paid and finished on its timer
		gs.addBucks(50 - gs.getBucks());
		MapTouches.click(R.string.actionUpgradeHint);
		assertEquals(Building.STATE_PROFIT, motel.getState());
		assertTrue(GameStart.dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.notEnoughMoney1Error)));
		ShadowDialog.getLatestDialog().dismiss();
		gs.addBucks(4500);
		MapTouches.tapBuilding(motel);
		MapTouches.click(R.string.actionUpgradeHint);
		assertEquals(Building.STATE_UPGRADING, motel.getState());
		MapTouches.passTime(3600);
		assertEquals(Building.STATE_PROFIT, motel.getState());
		assertEquals(1, motel.getUpgradeLevel());

		// collect: a ready motel pays its profit and exp on a tap, and breaks after enough pays
		bucks = gs.getBucks();
		// Each round moves the clock 1000 seconds so profit is ready, then taps the motel. The
		// expected bucks add MapTouches.levelBonus because the experience from a collection can
		// cross a level; levelBonus also closes that level-up dialog so it does not catch the next
		// tap. The cap of 30 rounds makes a motel that never breaks fail the assert after the loop
		// instead of looping forever.
		for (int i = 0; i < 30 && motel.getState() != Building.STATE_BROKEN; i++) {
			MapTouches.passTime(1000);
			exp = gs.getExp();
			int profit = motel.getProfit();
			int level = gs.getLevel();
			MapTouches.tapBuilding(motel);
			// Each collection adds the motel's getCurrentSteps value to experience.
			assertEquals(exp + motel.getCurrentSteps(), gs.getExp());
			assertEquals(bucks + profit + MapTouches.levelBonus(level), gs.getBucks());
			bucks = gs.getBucks();
		}
		assertEquals(Building.STATE_BROKEN, motel.getState());

		// repair from the dialog, finished on its timer
		MapTouches.tapBuilding(motel);
		// The repair cost is read before the click because the click charges it, and the expected
		// balance is bucks minus that cost.
		int repair = motel.getRepairCost();
		MapTouches.click(R.string.actionRepairHint);
		assertEquals(Building.STATE_REPAIRING, motel.getState());
		assertEquals(bucks - repair, gs.getBucks());

		// speed-ups: bucks take a quarter off the time, piastres finish it (refused without them)
		MapTouches.tapBuilding(motel);
		// The expected balance is computed from getRepairSpeedupCost before paying. The speed-up
		// must push elapsedTime more than one second forward while the repair continues.
		bucks = gs.getBucks() - motel.getRepairSpeedupCost();
		double elapsed = motel.elapsedTime();
		MapTouches.click(R.string.actionSpeedup1Hint);
		assertEquals(bucks, gs.getBucks());
		assertTrue(motel.elapsedTime() > elapsed + 1);
		// Adding minus the balance leaves zero piastres, so the instant finish is refused. After 5
		// piastres are added it succeeds and charges getSpeedupTier, for example tier 2 leaves 3.
		gs.addPiastres(-gs.getPiastres());
		MapTouches.tapBuilding(motel);
		MapTouches.click(R.string.actionSpeedupInstantHint);
		assertEquals(Building.STATE_REPAIRING, motel.getState());
		assertTrue(GameStart.dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.notEnoughMoney2Error)));
		ShadowDialog.getLatestDialog().dismiss();
		gs.addPiastres(5);
		int tier = motel.getSpeedupTier();
		MapTouches.tapBuilding(motel);
		MapTouches.click(R.string.actionSpeedupInstantHint);
		assertEquals(Building.STATE_PROFIT, motel.getState());
		assertEquals(5 - tier, gs.getPiastres());

		// demolish: the substation would leave the motel without energy, so it stays
		ShopController.getInstance().getShopPanel().actionDestroyBuilding(null);
		assertEquals(4, gbc.getMode());
		MapTouches.tapBuilding(station);
		MapTouches.tapOk();
		assertTrue(GameStart.dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.notEnoughEnergyAfterDemolition)));
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(Building.STATE_PROFIT, station.getState());
		bucks = gs.getBucks();
		exp = gs.getExp();
		// Demolishing the motel charges getDepth bucks at once. After 3600 seconds it is gone from
		// the map and getDestroyRefund has been added to experience.
		ShopController.getInstance().getShopPanel().actionDestroyBuilding(null);
		MapTouches.tapBuilding(motel);
		MapTouches.tapOk();
		assertEquals(bucks - motel.getDepth(), gs.getBucks());
		MapTouches.passTime(3600);
		assertNull(placed(map, "building_motel"));
		assertEquals(exp + motel.getDestroyRefund(), gs.getExp());
	}
}
