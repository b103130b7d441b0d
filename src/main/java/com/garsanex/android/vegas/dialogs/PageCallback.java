/*
 * Receives a requested leaderboard page: stores it as the dialog's entries, refreshes the list and
 * page label, and clears requesting; errors only clear requesting.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.TextView;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.R;

import java.util.ArrayList;

final class PageCallback implements ResultCallback
{
	final LeaderboardDialog outer;
	
	PageCallback(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
    public final void onSuccess(Object entries)
    {
        if(entries instanceof ArrayList)
		{
			outer.entries = (ArrayList)entries;
			outer.adapter.notifyDataSetInvalidated();
			TextView count = (TextView)outer.dialog.findViewById(R.id.soc_lb_pagecount);
			// First rank 31 gives 31/10+1 = 4 and maxp is 250/10 = 25, shown as "4/25".
			int p = LeaderboardDialog.pages[LeaderboardDialog.tabIndex] / LeaderboardDialog.pageSize + 1;
			int maxp = 250/LeaderboardDialog.pageSize;
			count.setText(String.format("%1$d/%2$d", p, maxp));
			LeaderboardDialog.requesting = false;
		}
	}

	public final void onError()
	{
		LeaderboardDialog.requesting = false;
	}
}
