package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

/**
 * Spins the reels to the three spinResult values, then shows the current money3 in coinsLabel.
 */
final class BalanceUpdateRunnable implements Runnable
{
	final SlotMachineWindow window;

	BalanceUpdateRunnable(SlotMachineWindow slotmachinewindow)
	{
		this.window = slotmachinewindow;
	}

	@Override
	public final void run()
	{
		window.spinReelsTo(window.spinResult.getSlot1(), window.spinResult.getSlot2(), window.spinResult.getSlot3());
		long l = GameState.getInstance().getMoney3();
		// Appending to "" turns the long into text; for example, 1500 becomes "1500".
		String s = (new StringBuilder()).append("").append(l).toString();
		window.coinsLabel.a((CharSequence) s);
	}
}
