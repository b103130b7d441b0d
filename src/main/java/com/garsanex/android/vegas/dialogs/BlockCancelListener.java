/*
 * Cancel handler for a BlockDialog that dismisses the dialog before running the optional callback,
 * so cancelling ends the same way as pressing the dialog's button.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class BlockCancelListener implements android.content.DialogInterface.OnCancelListener
{
	final BlockDialog owner;
	private final BlockCallback callback;

	BlockCancelListener(BlockDialog blockdialog, BlockCallback blockcallback)
	{
		owner = blockdialog;
		callback = blockcallback;
	}

	@Override
	public final void onCancel(DialogInterface dialoginterface)
	{
		dialoginterface.dismiss();
		if (callback != null)
			callback.execute();
	}
}
