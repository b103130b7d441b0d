/*
 * Runnable that clears ValentineDialog.sDialogShowing, so showProgress can open the dialog again.
 */
package com.garsanex.android.vegas.dialogs;

final class ResetFlagOnCancel implements Runnable
{
	ValentineCancelListener listener;

	ResetFlagOnCancel(final ValentineCancelListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		ValentineDialog.sDialogShowing = false;
	}
}
