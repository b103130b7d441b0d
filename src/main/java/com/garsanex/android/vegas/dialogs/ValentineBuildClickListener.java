/*
 * Build-button handler for ValentineDialog. At stage 4 or higher it closes the dialog and opens
 * the castle building info; below that it shows a not-done alert.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class ValentineBuildClickListener implements View.OnClickListener
{
	final ValentineDialog dialog;
	private final int stage;

	ValentineBuildClickListener( final ValentineDialog dialog, final int stage )
	{
		this.dialog = dialog;
		this.stage = stage;
	}

	public final void onClick(View v)
	{
		// Stages 4 and up count as complete; for example, 3 shows the alert and 4 proceeds.
		if(stage >= 4)
		{
			SoundManager.playSound( R.raw.mouse_click );
			dialog.dialog.dismiss();
			// The static flag is cleared right after dismissal, before the next dialog opens.
			ValentineDialog.sDialogShowing = false;
			ResourcesInfoDialog.show("building_vd_castle");
		}
		else
		{
	        c.h();
			// All three strings are read through c.b().
			String title = c.b().getString( R.string.valentineDayTitle );
	        c.h();
			String text = c.b().getString( R.string.valentineDayNotDone );
	        c.h();
			String okStr = c.b().getString( R.string.buttonOkText );
	        // The null callback means the OK button only closes the alert.
	        AlertDialog2.showAlert( title, text, okStr, null );
		}
	}
}
