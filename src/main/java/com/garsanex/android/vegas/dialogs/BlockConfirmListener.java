/*
 * Click handler for BlockDialog's button that closes the owning dialog first and then runs the
 * callback; a null callback only closes it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class BlockConfirmListener implements android.view.View.OnClickListener
{
	final BlockDialog owner;
	private final BlockCallback callback;

	BlockConfirmListener(BlockDialog blockdialog, BlockCallback blockcallback)
	{
		owner = blockdialog;
		callback = blockcallback;
	}

	@Override
	public final void onClick(View view)
	{
		owner.dialog.dismiss();
		if (callback != null)
			callback.execute();
	}
}
