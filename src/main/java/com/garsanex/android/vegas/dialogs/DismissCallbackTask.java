/*
 * Clears LeaderboardDialog.busy so show() can open a leaderboard again, then calls c.h().r(),
 * pairing the q() call in show().
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class DismissCallbackTask implements Runnable
{
	final LeaderboardDismissListener outer;
	
	DismissCallbackTask(LeaderboardDismissListener ds2)
	{
		outer = ds2;
	}
	
    public final void run()
    {
    	LeaderboardDialog.busy = false;
    	c.h().r();
    }
}
