/*
 * Clears registrationShown and the shared requesting flag, so the self button can prompt and
 * request again.
 */
package com.garsanex.android.vegas.dialogs;

final class RegistrationCancelCallback implements CancelCallback
{
	final LeaderboardDialog outer;
	
	RegistrationCancelCallback(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onCancelled()
    {
		outer.registrationShown = false;
	    LeaderboardDialog.requesting = false;
    }
}
