/*
 * CompletionListener whose onCompleted does nothing, so finishing registration here leaves the
 * leaderboard untouched.
 */
package com.garsanex.android.vegas.dialogs;

final class RegistrationTask implements CompletionListener
{
	final RegistrationOkCallback outer;
	
	RegistrationTask(RegistrationOkCallback rok)
	{
		outer = rok;
	}
	
	public final void onCompleted() {}
}
