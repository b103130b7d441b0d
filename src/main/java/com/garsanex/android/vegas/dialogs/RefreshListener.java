package com.garsanex.android.vegas.dialogs;

/**
 * Runs access$200 directly on cancel, with no queuing.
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
		SlotMachineWindow.access$200(window);
	}
}
