package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

/**
 * Passes the three spinResult values to access$100, then shows the current money3 in coinsLabel.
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
		SlotMachineWindow.access$100(window, window.spinResult.b(), window.spinResult.c(), window.spinResult.d());
		long l = GameState.getInstance().getMoney3();
		// Appending to "" turns the long into text; for example, 1500 becomes "1500".
		String s = (new StringBuilder()).append("").append(l).toString();
		window.coinsLabel.a((CharSequence) s);
	}
}
