/*
 * Leaderboard key listener that consumes only key code 84 by returning true; every other key
 * returns false and gets the dialog's normal handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyListener implements DialogInterface.OnKeyListener
{
	final LeaderboardDialog outer;
	KeyListener(LeaderboardDialog lbd)
	{ 
		outer = lbd;
	}

	public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
    {
	    // consume the search key
	    return (paramInt == 84);
    }
}
