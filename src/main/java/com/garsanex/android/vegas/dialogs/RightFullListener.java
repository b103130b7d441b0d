/*
 * Jumps the current tab to its last page and requests it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class RightFullListener implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	RightFullListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}

	public final void onClick(View sget)
    {
		// 1 + 250 - 10 = 241, the first rank of the page 241 to 250.
		LeaderboardDialog.pages[LeaderboardDialog.tabIndex] = 1 + 250 - LeaderboardDialog.pageSize;
		outer.requestPage();
	}
}
