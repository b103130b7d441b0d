package com.garsanex.android.vegas.dialogs;

/**
 * Unlocks the window actions directly on cancel, with no queuing.
 */
final class RefreshListener implements CancelCallback
{
	final SlotMachineWindow window;

	RefreshListener(SlotMachineWindow slotmachinewindow)
	{
		this.window = slotmachinewindow;
	}

	@Override
	public final void onCancelled()
	{
		window.unlockActions();
	}
}
