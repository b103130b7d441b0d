package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class LeaderboardVisitClickListener implements View.OnClickListener
{
   final LeaderboardAdapter outer;
    
    LeaderboardVisitClickListener(LeaderboardAdapter la)
    { 
    	outer = la;
    }
    
    public final void onClick(View button)
    {
		// The uid comes from the tag set in getView. Dismissing afterwards releases busy through
		// LeaderboardDismissListener.
		String playerId = (String)button.getTag();			
		GameState.getInstance().visitUser(playerId);
		outer.outer.dialog.dismiss();
	}
}
