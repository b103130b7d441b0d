/*
 * Despite implementing CancelCallback, opens RegistrationDialog with a RegistrationTask, then
 * clears registrationShown so the prompt may appear again.
 */
package com.garsanex.android.vegas.dialogs;

final class RegistrationOkCallback implements CancelCallback
{
	final LeaderboardDialog outer;
	
	RegistrationOkCallback(LeaderboardDialog lbd)
	{
		outer = lbd;
	}
	public final void onCancelled()
    {
    	RegistrationDialog.show(new RegistrationTask(this));
    	outer.registrationShown = false;
    }
}
