package com.garsanex.android.vegas.dialogs;

/**
 * Runs access$200 on the window first, then onAddTry(null).
 */
final class RefreshRunnable implements Runnable
{
	final GameThreadListener listener;

	RefreshRunnable(GameThreadListener gamethreadlistener)
	{
		this.listener = gamethreadlistener;
	}

	@Override
	public final void run()
	{
		SlotMachineWindow.access$200(listener.window);
		listener.window.onAddTry(null);
	}
}
