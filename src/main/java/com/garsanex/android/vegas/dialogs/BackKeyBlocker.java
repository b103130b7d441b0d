/*
 * Key listener that consumes only the search key by returning true; every other key, back
 * included, returns false so default handling continues.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyBlocker implements DialogInterface.OnKeyListener
{
	final ValentineDialog dialog;

	BackKeyBlocker(final ValentineDialog dialog)
	{
		this.dialog = dialog;
	}

	public final boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
	{
		if( keyCode == KeyEvent.KEYCODE_SEARCH )
			return true;
		else
			return false;
	}
}
