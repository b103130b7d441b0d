/*
 * Jumps the current tab to its first page, rank 1, and requests it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class LeftFullListener implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	LeftFullListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onClick(View step)
    {
		LeaderboardDialog.pages[LeaderboardDialog.tabIndex] = 1;
		outer.requestPage();
	}
}
