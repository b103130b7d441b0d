/*
 * On cancellation, opens the registration dialog with a ReleaseHandler, then clears
 * SlotMachineWindow's static registrationPromptShown flag.
 */
package com.garsanex.android.vegas.dialogs;

final class ReleaseTrigger implements CancelCallback
{
	@Override
	public final void onCancelled()
	{
		RegistrationDialog.show(new ReleaseHandler(this));
		SlotMachineWindow.registrationPromptShown = false;
	}
}
