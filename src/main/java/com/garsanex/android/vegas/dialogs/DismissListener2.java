package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class DismissListener2  implements DialogInterface.OnDismissListener
{
	final LeaderboardDialog outer;
	
	DismissListener2(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
    /**
     * The dismiss work runs in DismissCallbackTask, which clears busy so the leaderboard can open
     * again.
     */
    public final void onDismiss(DialogInterface paramDialogInterface)
    {
    	c.h().e().a(new DismissCallbackTask(this));
    }
}
