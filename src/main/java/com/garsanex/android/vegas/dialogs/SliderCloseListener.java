/*
 * Close button handler; dismissing the dialog also fires its SliderDismissListener.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SliderCloseListener implements View.OnClickListener {

	SliderCloseListener(SliderDialog dialog){
		this.owner = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}

	final SliderDialog owner;
}
