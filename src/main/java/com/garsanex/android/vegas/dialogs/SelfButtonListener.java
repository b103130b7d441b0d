/*
 * Handles the button that jumps to the player's own rank. Unregistered players get a prompt to
 * register; registered players with a missing or empty page get a "top is empty" alert; otherwise
 * the rank is requested and PageLoadCallback moves to it. The shared requesting flag blocks repeat
 * clicks until one of these paths clears it.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.garsanex.android.common.social.LeaderboardManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class SelfButtonListener implements View.OnClickListener
{
	final LeaderboardDialog outer;
	
	SelfButtonListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}
	
	public final void onClick(View v)
    {
    	// Clicks while a request is in flight are ignored.
    	if(!LeaderboardDialog.requesting)
    	{
    		LeaderboardDialog.requesting = true;
    		if(!GameState.getInstance().getSocial().isRegistered())
    		{
    			// registrationShown keeps a second prompt from stacking; the registration
    			// callbacks reset it.
    			if(!outer.registrationShown)
   			    {
    				outer.registrationShown = true;
    				Activity act = c.h().b();
    				String caption = act.getString(R.string.infoTitleText);
    				String closeText = act.getString(R.string.buttonOkText);
    				AlertDialog2.showDualAlert(caption, act.getString(R.string.before_registration_leaderboard_but), 
    						closeText, new RegistrationOkCallback(outer), null, new RegistrationCancelCallback(outer));
    				// The prompt makes no request, so requesting is cleared at once.
    				LeaderboardDialog.requesting = false;
    			}
    		}
    		else
    			if(outer.entries == null)
				{
				    Log.e("Leaderboard size", "CellList null");
				    Resources res = c.a.getResources();
				    AlertDialog2.showAlert(res.getString(R.string.infoTitleText), res.getString(R.string.top_is_empty), res.getString(R.string.buttonOkText), null); 
				    LeaderboardDialog.requesting = false;
				}
    			else
    			{
				    if(outer.entries != null)
				    {
					    Log.e("Leaderboard size", "CellList size: " + outer.entries.size());
					    if(outer.entries.size() == 0)
					    {
						    Resources res = c.a.getResources();
						    AlertDialog2.showAlert(res.getString(R.string.infoTitleText), res.getString(R.string.top_is_empty), res.getString(R.string.buttonOkText), null); 
						    LeaderboardDialog.requesting = false;
						    return;
					    }
				    }
				    
				    // requesting stays set until PageLoadCallback or the PageCallback of the
				    // follow-up page clears it.
				    GameState.getInstance().getSocial().getSharedDataStore().getLeaderboardRank(LeaderboardManager.LEADERBOARD_IDS[LeaderboardDialog.tabIndex], new PageLoadCallback(outer)); 
				}
    	}
    }
}
