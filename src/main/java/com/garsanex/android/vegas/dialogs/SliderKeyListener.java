/*
 * Consumes the Search key so the dialog ignores it; every other key, Back included, falls through
 * to the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SliderKeyListener implements android.content.DialogInterface.OnKeyListener {

	SliderKeyListener(SliderDialog dialog){
		this.owner = dialog;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_SEARCH)
			return true;
		return false;
	}

	final SliderDialog owner;
}
