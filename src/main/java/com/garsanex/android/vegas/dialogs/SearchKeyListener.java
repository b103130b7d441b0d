package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SearchKeyListener implements android.content.DialogInterface.OnKeyListener {
	SearchKeyListener(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	/**
	 * Any other key returns false and gets default handling, so back still closes the dialog.
	 */
	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
	{
		// consume the search key so it does not leave the dialog
		return keyCode==KeyEvent.KEYCODE_SEARCH;
	}
	final SocialDialog dialog;
}
