/*
 * Only when its ShopInfoDialog's secondsLeft is 0, calls ShopInfoDialog.access$600, logging any
 * exception under "ShopWindow" so none escapes run.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

final class LoadTask implements Runnable
{
	final ShopInfoDialog outer;
	
	LoadTask(ShopInfoDialog sID)
	{ 
		outer = sID;
	}
    
	public final void run()
    {	  
		if(outer.secondsLeft == 0)
			try
            {
                ShopInfoDialog.access$600(outer);
            }
            catch (Exception e)
            {
            	Log.e("ShopWindow", e.toString());
            }
	}
}
