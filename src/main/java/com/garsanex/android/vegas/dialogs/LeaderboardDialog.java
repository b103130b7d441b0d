/*
 * Builds the leaderboard popup: six tabs, each tied to a leaderboard id, paging through ranks 1 to
 * 250. show() sets busy and posts an OpenDialogTask whose constructor call wires views and
 * listeners, shows the dialog and requests the current page, which PageCallback stores in entries.
 * Static tabIndex, pages, busy and requesting outlive a closed dialog, so reopening returns to the
 * last tab and page.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.garsanex.android.common.social.LeaderboardManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.ArrayList;

import org.cocos2d.g.c;

public final class LeaderboardDialog
{

	/**
	 * Per tab, the first rank of the shown page (1, 11, ..., 241), not a page number.
	 */
	static int[] pages = {1,1,1,1,1,1};
	static int pageSize = 10;
	/**
	 * Rows from the last successful page request, replaced whole by PageCallback.
	 */
	ArrayList entries;	
	boolean registrationShown;
	Dialog dialog;
	ListView list;
	LeaderboardAdapter adapter;
	private final int[] tabIds = { R.id.RB01, R.id.RB02, R.id.RB03, R.id.RB04, R.id.RB05, R.id.RB06 };
	final int[] tabTitles = new int[]{R.string.soc_leaderboard_rb01, R.string.soc_leaderboard_rb02, R.string.soc_leaderboard_rb03, R.string.soc_leaderboard_rb04,
			R.string.soc_leaderboard_rb05, R.string.soc_leaderboard_rb06
	};
	
	public LeaderboardDialog()
	{
		registrationShown = false;
		dialog = new Dialog(c.h().b(), R.style.SettingsDialogTheme);
		dialog.setContentView(R.layout.leaderboard_view);
		dialog.setOnKeyListener(new KeyListener(this));
		list = (ListView)dialog.findViewById(R.id.listview);
		adapter = new LeaderboardAdapter(this, c.h().b());
		list.setAdapter(adapter);
		list.setDivider(null);
		list.setDividerHeight(0);
		requestPage();
		RadioGroup rg = (RadioGroup)dialog.findViewById(R.id.tabs);
		for(int i = 0; i < rg.getChildCount(); i++)
			rg.getChildAt(i).setOnClickListener(new LeaderboardTabClickListener(this, rg));
		// Checks the radio button for the static tabIndex, so the last chosen tab stays selected.
		rg.check(tabIds[tabIndex]);
		((Button)dialog.findViewById(R.id.but_close)).setOnClickListener(new LeaderboardCloseButtonListener(this));
		((Button)dialog.findViewById(R.id.btn_self)).setOnClickListener(new SelfButtonListener(this));
		((Button)dialog.findViewById(R.id.btn_left_full)).setOnClickListener(new LeftFullListener(this));
		((Button)dialog.findViewById(R.id.btn_left_single)).setOnClickListener(new LeftSingleListener(this));
		((Button)dialog.findViewById(R.id.btn_right_single)).setOnClickListener(new RightSingleListener(this));
		((Button)dialog.findViewById(R.id.btn_right_full)).setOnClickListener(new RightFullListener(this));
		
		dialog.setOnDismissListener(new LeaderboardDismissListener(this));
		dialog.setOnCancelListener(new LeaderboardCancelListener(this));
		dialog.show();
	}
	
	public static void show()
	{
        // busy blocks a second leaderboard until DismissCallbackTask clears it, and nothing opens
        // while registration is showing.
        if(!busy && !RegistrationDialog.isShowing())
        {
    		busy = true;
    		org.cocos2d.c.d.b().a(false);
    		c.h().q();
    		// The dialog itself is built later by the posted task.
    		c.h().e().post(new OpenDialogTask());
    	}
	}
	
	public static int starForRank(int rank)
	{
		switch(rank)
		{
			case 1: return R.drawable.star_gold;
			case 2: return R.drawable.star_silver;
			case 3: return R.drawable.star_bronze;
			default: return R.drawable.star;
		}
	}
	
	public final void requestPage()
	{
		// Asks for pageSize scores starting at rank pages[tabIndex] of the current tab's board;
		// PageCallback handles the reply.
		GameState.getInstance().getSocial().getSharedDataStore().getLeaderboardScores(LeaderboardManager.LEADERBOARD_IDS[tabIndex], pages[tabIndex], pageSize, new PageCallback(this));
	}
	
	static int tabIndex = 0;
	static boolean busy = false;
	static boolean requesting = false;
	
}
