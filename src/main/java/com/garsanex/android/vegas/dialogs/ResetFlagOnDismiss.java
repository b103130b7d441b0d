/*
 * Runnable that clears ValentineDialog.sDialogShowing, so showProgress can open the dialog again.
 */
package com.garsanex.android.vegas.dialogs;

final class ResetFlagOnDismiss implements Runnable
{
	ValentineDismissListener listener;

	ResetFlagOnDismiss(final ValentineDismissListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		ValentineDialog.sDialogShowing = false;
	}
}
