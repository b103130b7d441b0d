/*
 * Steps the current tab forward one page and requests it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class RightSingleListener implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	RightSingleListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onClick(View sget)
    {
		// With pageSize 10: 31 becomes 41, while 241 would give 251 and clamps to 241.
		LeaderboardDialog.pages[LeaderboardDialog.tabIndex] = Math.min(
				Math.max(1, LeaderboardDialog.pages[LeaderboardDialog.tabIndex] + LeaderboardDialog.pageSize), 
				1 + 250 - LeaderboardDialog.pageSize);
		outer.requestPage();
	}
}
