/*
 * Tab click handler for LeaderboardDialog. It records which tab was picked, relabels the caption,
 * plays a click and asks the dialog for the matching page.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class LeaderboardTabClickListener implements View.OnClickListener
{
	private final RadioGroup group;
	final LeaderboardDialog outer;
	
	LeaderboardTabClickListener(LeaderboardDialog lbd, RadioGroup rg)
	{ 
		this.outer = lbd;
		this.group = rg;
	}
	
	public final void onClick(View view)
    {
		// The index is the clicked view's position among the group's direct children. For example,
		// the third button gives 2, so the view must be one of those children.
		LeaderboardDialog.tabIndex = this.group.indexOfChild(view);
		// Resources come from c.h().b() and are used to build the caption.
		Resources res = c.h().b().getResources();
		((TextView)outer.dialog.findViewById(R.id.soc_lb_caption)).setText(res.getString(R.string.soc_leaderboard_text) + ": " + res.getString(outer.tabTitles[LeaderboardDialog.tabIndex]));
    	SoundManager.playSound(R.raw.mouse_click);
    	// The page is requested last, after the static tabIndex has been updated.
    	outer.requestPage();
    }
}
