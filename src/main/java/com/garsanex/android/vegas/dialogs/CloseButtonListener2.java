package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CloseButtonListener2 implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	CloseButtonListener2(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onClick(View paramView)
    {
		org.cocos2d.c.d.b().a(true);
		// cancel rather than dismiss, so that CancelTask runs as well as DismissCallbackTask.
		outer.dialog.cancel();
    }
}
