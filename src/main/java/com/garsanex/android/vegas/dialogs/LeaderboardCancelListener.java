/*
 * Cancel hook for LeaderboardDialog. It does no cleanup itself and hands the work to a CancelTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class LeaderboardCancelListener  implements DialogInterface.OnCancelListener
{
	final LeaderboardDialog outer;
	
	LeaderboardCancelListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onCancel(DialogInterface paramDialogInterface)
	{
		// The new CancelTask gets this listener, and through it the dialog, and is passed to
		// c.h().e().a.
		c.h().e().a(new CancelTask(this));
	}
}
