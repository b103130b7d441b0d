/*
 * Dismiss handler that passes a SliderDismissTask to a(...) on the object from c.h().e(); that
 * task's run() is empty.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class SliderDismissListener implements DialogInterface.OnDismissListener {

	SliderDismissListener(SliderDialog dialog){
		this.owner = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		c.h().e().a(new SliderDismissTask(this));
	}

	final SliderDialog owner;
}
