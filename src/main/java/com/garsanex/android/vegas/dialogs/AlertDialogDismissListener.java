package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class AlertDialogDismissListener implements View.OnClickListener {

	AlertDialogDismissListener(AlertDialog2 owner, Dialog dialog, CancelCallback callback){
		this.owner = owner;
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		// Clearing AlertDialog2.showing runs before the dialog closes. The callback may be null and runs
		// only after dismissal.
		AlertDialog2.showing = false;
		dialog.dismiss();
		if(callback != null)
			callback.onCancelled();
	}

	final AlertDialog2 owner;
	private final Dialog dialog;
	private final CancelCallback callback;
}
