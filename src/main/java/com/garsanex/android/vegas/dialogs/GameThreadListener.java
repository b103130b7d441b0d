/*
 * On cancellation, wraps itself in a RefreshRunnable and passes it to c.h().e().a(...) instead of
 * touching the window directly.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class GameThreadListener implements CancelCallback
{
	final SlotMachineWindow window;

	GameThreadListener(SlotMachineWindow slotmachinewindow)
	{
		this.window = slotmachinewindow;
	}

	@Override
	public final void onCancelled()
	{
		c.h().e().a(new RefreshRunnable(this));
	}
}
