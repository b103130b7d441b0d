/*
 * On cancel, passes a ResetFlagOnCancel to c.h().e().a; ValentineDialog.sDialogShowing is cleared
 * only when that runnable runs.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ValentineCancelListener implements DialogInterface.OnCancelListener
{
	final ValentineDialog dialog;

	ValentineCancelListener(final ValentineDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onCancel(DialogInterface dialogInterface)
	{
		final Runnable resetFlagRun = new ResetFlagOnCancel(this);

		c.h().e().a(resetFlagRun);
	}
}
