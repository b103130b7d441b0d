/*
 * Handles the player's own rank lookup: moves the current tab to the page holding that rank,
 * requests it and selects the player's row.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.res.Resources;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class PageLoadCallback implements ResultCallback
{
	final LeaderboardDialog outer;
	
	PageLoadCallback(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
    public final void onSuccess(Object rank)
	{
    	if(rank instanceof Integer)
    	{
    		int r = ((Integer)rank).intValue();
    		// 251 is one past the last rank the paging reaches, so the player gets a sorry alert
    		// instead.
    		if(r == 251)
			{
    			Resources res = c.a.getResources();
    			AlertDialog2.showAlert(res.getString(R.string.infoTitleText), res.getString(R.string.soc_leaderboard_msg_sry), res.getString(R.string.buttonOkText), null);
    			LeaderboardDialog.requesting = false;
			}
    		else
    		{
		    	// Rounds down to the first rank of the page. For r=37: 37-(36%10) = 31, for r=20:
		    	// 20-9 = 11, and the selected row is (37-1)%10 = 6.
		    	int firstRank = 1;
				if(r > 10)
					firstRank = r - (r - 1) % 10;
				
				LeaderboardDialog.pages[LeaderboardDialog.tabIndex] = firstRank;
				// requesting stays set here; PageCallback clears it when the new page arrives.
				outer.requestPage();
				outer.list.setSelection((r - 1) % 10);
				outer.adapter.notifyDataSetInvalidated();
			}
		}
	}
    
	
	 public final void onError()
	 {
	    LeaderboardDialog.requesting = false;
	 }
}
