/*
 * Handles btnPst on a leaderboard row, reading the row's uid from the button tag. Registered
 * players post to that wall at once; others register first and a GiftTask posts afterwards.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class GiftClickListener implements View.OnClickListener
{
	   final LeaderboardAdapter outer;
	    
	    GiftClickListener(LeaderboardAdapter la)
	    { 
	    	outer = la;
	    }

	    public final void onClick(View button)
	    {
	    	final String playerId = (String)button.getTag();
			if(GameState.getInstance().getSocial().isRegistered())	
				SocialDialog.postToWall(playerId);
			else
				RegistrationDialog.show(new GiftTask(this, playerId));
	   }
}
