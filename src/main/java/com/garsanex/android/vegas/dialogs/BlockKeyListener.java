/*
 * Key listener for BlockDialog that consumes exactly one key code and returns false for every
 * other key, leaving those to the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BlockKeyListener implements android.content.DialogInterface.OnKeyListener
{
	final BlockDialog owner;

	BlockKeyListener(BlockDialog blockdialog)
	{
		owner = blockdialog;
	}

	@Override
	public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
	{
		// swallow the search key (KEYCODE_SEARCH)
		return i == 84;
	}
}
