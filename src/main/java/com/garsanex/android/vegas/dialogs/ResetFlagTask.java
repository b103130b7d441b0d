/*
 * Runnable owned by a ShopDismissListener that calls the static ShopInfoDialog.access$000.
 */
package com.garsanex.android.vegas.dialogs;

final class ResetFlagTask implements Runnable
{
    final ShopDismissListener outer;
    
    ResetFlagTask(ShopDismissListener osl)
    { 
    	outer = osl;
    }

 	public final void run()
    {
	   ShopInfoDialog.access$000();
    }
}
