/*
 * Dismiss hook for LeaderboardDialog. It defers its work to a DismissCallbackTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class LeaderboardDismissListener  implements DialogInterface.OnDismissListener
{
	final LeaderboardDialog outer;
	
	LeaderboardDismissListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
    public final void onDismiss(DialogInterface paramDialogInterface)
    {
    	// The task holds this listener so it can reach the dialog. It is passed to c.h().e().a.
    	c.h().e().a(new DismissCallbackTask(this));
    }
}
