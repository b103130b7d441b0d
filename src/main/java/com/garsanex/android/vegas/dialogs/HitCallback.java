package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;

/**
 * MessageBox that calls onStatesReceiveFailed on any event, ignoring both arguments.
 */
final class HitCallback extends MessageBox
{
	final SlotMachineWindow window;

	HitCallback(SlotMachineWindow slotmachinewindow, String s)
	{
		super(s);
		window = slotmachinewindow;
	}

	@Override
	public final void onNotification(Object obj, Object obj1)
	{
		window.onStatesReceiveFailed();
	}
}
