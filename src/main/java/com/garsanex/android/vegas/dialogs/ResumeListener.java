/*
 * On cancellation, only clears SlotMachineWindow's static registrationPromptShown flag.
 */
package com.garsanex.android.vegas.dialogs;

final class ResumeListener implements CancelCallback
{
	@Override
	public final void onCancelled()
	{
		SlotMachineWindow.registrationPromptShown = false;
	}
}
