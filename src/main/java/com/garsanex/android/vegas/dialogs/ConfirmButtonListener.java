/*
 * Button handler for an AlertDialog2 that clears the static showing flag, dismisses the dialog,
 * and then runs the optional callback's onCancelled.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class ConfirmButtonListener implements android.view.View.OnClickListener {
	private final Dialog dialog;
	private final CancelCallback callback;
	final AlertDialog2 manager;

	ConfirmButtonListener(AlertDialog2 alertDialog, Dialog dialog, CancelCallback callback) {

		manager = alertDialog;
		this.dialog = dialog;
		this.callback = callback;
	}

	public final void onClick(View view) {
		AlertDialog2.showing = false;
		dialog.dismiss();

		// With a null callback, the click only closes the dialog and resets the flag.
		if (callback != null)
			callback.onCancelled();
	}
}
