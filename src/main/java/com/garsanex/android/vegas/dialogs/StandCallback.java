package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;

/**
 * MessageBox that calls spendChip on any event, ignoring both arguments.
 */
final class StandCallback extends MessageBox
{
	final SlotMachineWindow window;

	StandCallback(SlotMachineWindow slotmachinewindow, String s)
	{
		super(s);
		window = slotmachinewindow;
	}

	@Override
	public final void onNotification(Object obj, Object obj1)
	{
		window.spendChip();
	}
}
