/*
 * Runnable that calls ShopInfoDialog.access$400 on the dialog reached through its
 * DismissClickListener.
 */
package com.garsanex.android.vegas.dialogs;

final class DismissTask implements Runnable
{
	final DismissClickListener outer;
	
	DismissTask(DismissClickListener osl)
	{ 
		outer = osl;
	}
	public final void run()
	{
		ShopInfoDialog.access$400(outer.outer);
	}
}
