/*
 * Closes the Valentine dialog on a button click by playing the click sound, dismissing the wrapped
 * dialog and clearing its static showing flag.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.R;

final class ValentineCancelClickListener implements View.OnClickListener
{
	final ValentineDialog dialog;

	ValentineCancelClickListener( final ValentineDialog dialog )
	{
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		SoundManager.playSound( R.raw.mouse_click );
		dialog.dialog.dismiss();
		ValentineDialog.sDialogShowing = false;
	}
}
