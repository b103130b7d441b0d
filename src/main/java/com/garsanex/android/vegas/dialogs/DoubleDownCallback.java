package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;

/**
 * MessageBox that calls onStatesCustomError on any event, ignoring both arguments.
 */
final class DoubleDownCallback extends MessageBox
{
	final SlotMachineWindow window;

	DoubleDownCallback(SlotMachineWindow slotmachinewindow, String s)
	{
		super(s);
		window = slotmachinewindow;
	}

	@Override
	public final void onNotification(Object obj, Object obj1)
	{
		window.onStatesCustomError();
	}
}
