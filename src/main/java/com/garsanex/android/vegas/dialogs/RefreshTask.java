/*
 * Runnable that calls ShopInfoDialog.access$500 on the dialog it holds.
 */
package com.garsanex.android.vegas.dialogs;

final class RefreshTask implements Runnable
{
	final ShopInfoDialog outer;
	
	RefreshTask(ShopInfoDialog sID)
	{ 
		outer = sID;
	}
    
	public final void run()
	{
		ShopInfoDialog.access$500(outer);
	}
}
