package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class VisitClickListener2 implements View.OnClickListener
{
   final LeaderboardAdapter outer;
    
    VisitClickListener2(LeaderboardAdapter la)
    { 
    	outer = la;
    }
    
    public final void onClick(View button)
    {
		// The uid comes from the tag set in getView. Dismissing afterwards releases busy through
		// DismissListener2.
		String playerId = (String)button.getTag();			
		GameState.getInstance().visitUser(playerId);
		outer.outer.dialog.dismiss();
	}
}
