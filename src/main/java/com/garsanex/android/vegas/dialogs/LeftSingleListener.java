/*
 * Steps the current tab back one page and requests it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class LeftSingleListener implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	LeftSingleListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onClick(View view)
    {
		// With pageSize 10: first rank 31 becomes 21, 5 clamps up to 1, and the result never
		// exceeds 240.
		LeaderboardDialog.pages[LeaderboardDialog.tabIndex] = Math.min(
				Math.max(1, LeaderboardDialog.pages[LeaderboardDialog.tabIndex] - LeaderboardDialog.pageSize), 
				250 - LeaderboardDialog.pageSize);
		outer.requestPage();
	}
}
