/*
 * On dismiss, passes a ResetFlagOnDismiss to c.h().e().a; ValentineDialog.sDialogShowing is
 * cleared only when that runnable runs.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ValentineDismissListener implements DialogInterface.OnDismissListener
{
	final ValentineDialog dialog;

	ValentineDismissListener(final ValentineDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onDismiss(DialogInterface dialogInterface)
	{
		final Runnable resetFlagRun = new ResetFlagOnDismiss(this);

		c.h().e().a(resetFlagRun);
	}
}
