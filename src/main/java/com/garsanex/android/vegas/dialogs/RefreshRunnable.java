/*
 * Deferred work created by GameThreadListener, reaching the SlotMachineWindow through that
 * listener's window field.
 */
package com.garsanex.android.vegas.dialogs;

/**
 * Unlocks the window actions first, then onAddTry(null).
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
		listener.window.unlockActions();
		listener.window.onAddTry(null);
	}
}
