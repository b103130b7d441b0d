/*
 * Completion callback that ReleaseTrigger passes to RegistrationDialog; on completion it calls
 * SlotMachineWindow.tryOpen().
 */
package com.garsanex.android.vegas.dialogs;

final class ReleaseHandler implements CompletionListener
{
	final ReleaseTrigger trigger;

	ReleaseHandler(ReleaseTrigger releasetrigger)
	{
		this.trigger = releasetrigger;
	}

	@Override
	public final void onCompleted()
	{
		SlotMachineWindow.tryOpen();
	}
}
