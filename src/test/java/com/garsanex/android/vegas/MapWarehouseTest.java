/*
 * Tests the warehouse and the extra dialog on a map with a substation and two motels beside it. A
 * building is stored from its dialog and placed back from the warehouse grid, warehouse cells are
 * bought with piastres, and the extra dialog's collect-all, repair-all and new-game buttons are
 * driven through MapTouches. Balances are set with delta calls to addBucks and addPiastres, so
 * each purchase lands exactly at the affordable case or one short of it.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapWarehouseTest {
	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Opens the warehouse dialog and clicks grid position position. In this test, position 0 picks
	 * the stored building and position capacity buys the next cell.
	 */
	private static void warehouseClick(int position) {
		ShopController.getInstance().getShopPanel().actionWarehouse(null);
		GameStart.idle(200);
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
		grid.performItemClick(null, position, position);
		GameStart.idle(200);
	}

	@Test
	public void warehouseAndExtraDialog() throws Exception {
		CityMapLayer map = MapTouches.start();
		GameState gs = GameState.getInstance();
		ShopData warehouse = gs.getWarehouse();
		Building station = MapTouches.build("building_substation", 38, 26);
		Building motel = MapTouches.build("building_motel", 38, 28);
		Building motel2 = MapTouches.build("building_motel", 40, 28);
		// 61 seconds finish construction of both motels; the second motel's state confirms it.
		MapTouches.passTime(61);
		assertEquals(Building.STATE_PROFIT, motel2.getState());

		// store to the warehouse from the building dialog, then place it back at no charge
		MapTouches.tapBuilding(station);
		MapTouches.click(R.string.actionWarehouseStoreHint);
		assertEquals(1, warehouse.getObjects().size());
		assertFalse(map.getBuildings().contains(station));
		int bucks = gs.getBucks();
		// Picking the stored substation enters placement mode 3 with the same item name. After ok
		// it is back on the map, the warehouse is empty and the bucks are unchanged.
		warehouseClick(0);
		assertEquals(3, GameBuildingController.getInstance().getMode());
		Building back = GameBuildingController.getInstance().getPlacingBuilding();
		assertEquals("building_substation", back.getItemName());
		MapTouches.dragPlacingTo(38, 26);
		MapTouches.tapOk();
		assertTrue(map.getBuildings().contains(back));
		assertEquals(0, warehouse.getObjects().size());
		assertEquals(bucks, gs.getBucks());

		// buy cells: the 4th and 5th cost 4 piastres each, the 6th (5) is refused
		int capacity = warehouse.getCapacity();
		int piastres = gs.getPiastres();
		warehouseClick(capacity);
		assertEquals(capacity + 1, warehouse.getCapacity());
		// The achievement counter follows the capacity, so a capacity of 3 becomes 4 on both.
		assertEquals(capacity + 1, AchievementManager.getInstance().getCounter("count_warehouse_cells"));
		assertEquals(piastres - 4, gs.getPiastres());
		ShadowDialog.getLatestDialog().dismiss();
		// The delta leaves exactly 4 piastres: enough for one more cell, which leaves 0 for the
		// refused attempt.
		gs.addPiastres(-(gs.getPiastres() - 4));
		warehouseClick(capacity + 1);
		ShadowDialog.getLatestDialog().dismiss();
		warehouseClick(capacity + 2);
		assertEquals(capacity + 2, warehouse.getCapacity());
		assertEquals(0, gs.getPiastres());
		assertTrue(GameStart.dialogText().contains(text(R.string.notEnoughMoney2Error)));
		ShadowDialog.getLatestDialog().dismiss();

		// ExtraDialog: collect all pays both motels, until one breaks
		for (int i = 0; i < 30 && !motel.isUnderRepair() && !motel2.isUnderRepair(); i++) {
			MapTouches.passTime(1000);
			bucks = gs.getBucks() + motel.getProfit() + motel2.getProfit();
			ShopController.getInstance().getShopPanel().actionExtra(null);
			GameStart.idle(200);
			int level = gs.getLevel();
			MapTouches.clickId(R.id.but_collect);
			assertEquals(bucks + MapTouches.levelBonus(level), gs.getBucks());
		}
		Building broken = motel.isUnderRepair() ? motel : motel2;
		// Both motels can break in the same round; both records whether repair-all must start the
		// second repair too.
		boolean both = motel.isUnderRepair() && motel2.isUnderRepair();

		// repair all: refused without the money for every broken building, then paid
		int cost = (motel.isUnderRepair() ? motel.getRepairCost() : 0) + (motel2.isUnderRepair() ? motel2.getRepairCost() : 0);
		// The delta leaves one buck short of the summed repair cost of every broken motel, so
		// repair-all is refused as a whole. One more buck pays it exactly and leaves 0.
		gs.addBucks(cost - 1 - gs.getBucks());
		ShopController.getInstance().getShopPanel().actionExtra(null);
		GameStart.idle(200);
		MapTouches.clickId(R.id.but_repair);
		assertTrue(broken.isUnderRepair());
		assertTrue(GameStart.dialogText().contains(text(R.string.notEnoughMoney1Error)));
		ShadowDialog.getLatestDialog().dismiss();
		gs.addBucks(1);
		ShopController.getInstance().getShopPanel().actionExtra(null);
		GameStart.idle(200);
		MapTouches.clickId(R.id.but_repair);
		assertEquals(Building.STATE_REPAIRING, broken.getState());
		assertEquals(both, (motel == broken ? motel2 : motel).getState() == Building.STATE_REPAIRING);
		assertEquals(0, gs.getBucks());

		// new game, confirmed twice: the map and the money start over
		ShopController.getInstance().getShopPanel().actionExtra(null);
		GameStart.idle(200);
		MapTouches.clickId(R.id.but_new_game);
		// The new game needs two confirmations. Afterwards the same GameState and warehouse
		// objects show 5000 bucks, no motels and no stored objects.
		MapTouches.click(R.string.startNewGameText);
		MapTouches.click(R.string.startNewGameText);
		GameStart.idle(500);
		assertEquals(5000, gs.getBucks());
		assertEquals(0, map.countBuildings("building_motel"));
		assertEquals(0, warehouse.getObjects().size());
	}
}
