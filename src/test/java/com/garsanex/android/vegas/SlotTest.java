/*
 * Checks one slot machine spin against servers.SlotServer. A registered player opens the
 * SlotMachineWindow and spins. The test compares the recorded spin (chips sent, three reel stops,
 * actions) with the window's private reelStops and chipsWonLabel and with the chip and bucks
 * balances. A second spin with no chips must show the warning and send nothing. until polls
 * GameStart.pace for up to 10 s and never fails by itself, so every wait is followed by its own
 * assertion.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.dialogs.SlotMachineWindow;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotTest {
	/**
	 * Reads a private field of SlotMachineWindow reflectively.
	 */
	static Object field(Object target, String name) throws Exception {
		Field f = SlotMachineWindow.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	static void until(java.util.function.BooleanSupplier done) {
		// Stops as soon as the condition holds or 10000 ms of wall time have passed, whichever is
		// first.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) GameStart.pace();
	}

	@Test
	public void spinCostsAChipAndCreditsTheServersResultAndNoChipsRefuses() throws Exception {
		GameStart.start();
		TutorialManager.getInstance().completeTutorial();
		GameState gs = GameState.getInstance();
		// Both callbacks ignore the outcome; success is observed through isRegistered below.
		gs.getSocial().register("Tester", null, null, new ResultCallback() {
			public void onSuccess(Object result) {
			}

			public void onError() {
			}
		});
		until(() -> gs.getSocial().isRegistered());
		assertTrue(gs.getSocial().isRegistered());

		ShopController.getInstance().getShopPanel().actionShowBlackJack(null);
		until(() -> SlotMachineWindow.isOpen());
		assertTrue(SlotMachineWindow.isOpen());
		SlotMachineWindow window = (SlotMachineWindow) PurchaseTest.find(org.cocos2d.g.c.h().ccRunningScene(), SlotMachineWindow.class);
		GameStart.idle(500);

		int bucks = gs.getBucks();
		window.actionSpinSlots(null);
		// The chip count is 10 before the spin, so any change shows the spin was charged; the 6000
		// of idle time lets the reels stop and the result be applied.
		until(() -> gs.getMoney3() != 10);
		GameStart.idle(6000);
		Map<String, Object> spin = servers.SlotServer.spins().get(0);
		assertEquals("10", spin.get("chips"));
		int a = (Integer) spin.get("slot1"), b = (Integer) spin.get("slot2"), c = (Integer) spin.get("slot3");
		assertArrayEquals(new int[] {a, b, c}, (int[]) field(window, "reelStops"));
		List<Map<String, Object>> actions = (List<Map<String, Object>>) spin.get("actions");
		// Worked cases: a first action addMoney of value 50 gives won 50, chipBack 0, 9 chips and
		// bucks up 50; any other first action, or addMoney of 0, gives won 0 and chipBack 1, so 10
		// chips; no actions give won 0, chipBack 0, 9 chips.
		long won = actions.isEmpty() || !"addMoney".equals(actions.get(0).get("action")) ? 0 : ((Number) actions.get(0).get("value")).longValue();
		int chipBack = actions.isEmpty() || won > 0 ? 0 : 1;
		assertEquals(10 - 1 + chipBack, gs.getMoney3());
		assertEquals(bucks + won, gs.getBucks());
		// The label shows the win as plain digits, "0" when nothing was won.
		assertEquals(String.valueOf(won), ((org.cocos2d.g.d) field(window, "chipsWonLabel")).ccText());

		// no chips: the spin is refused before the server is asked
		gs.addMoney3(-gs.getMoney3());
		window.actionSpinSlots(null);
		GameStart.idle(1000);
		assertTrue(GameStart.dialogText().contains(org.cocos2d.g.c.a.getString(R.string.slotWarning)));
		// Still exactly one recorded spin shows the refused spin never reached the server.
		assertEquals(1, servers.SlotServer.spins().size());
		assertEquals(0, gs.getMoney3());
	}
}
