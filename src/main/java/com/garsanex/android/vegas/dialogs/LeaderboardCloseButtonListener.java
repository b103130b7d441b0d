/*
 * Close-button handler for LeaderboardDialog. It makes one engine call and then cancels the
 * dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class LeaderboardCloseButtonListener implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	LeaderboardCloseButtonListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onClick(View paramView)
    {
		// Runs before cancel(), so the cancel listeners see the state this call leaves.
		org.cocos2d.c.d.b().a(true);
		outer.dialog.cancel();
    }
}
