package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class DismissCallbackTask implements Runnable
{
	final DismissListener2 outer;
	
	DismissCallbackTask(DismissListener2 ds2)
	{
		outer = ds2;
	}
	
    public final void run()
    {
    	// Clearing busy lets LeaderboardDialog.show open the dialog again.
    	LeaderboardDialog.busy = false;
    	c.h().r();
    }
}
