/*
 * Click handler that only calls close() on its ShopInfoDialog; the clicked view is unused.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener
{
	final ShopInfoDialog outer;
	
	RefreshClickListener(ShopInfoDialog sID)
	{ 
		outer = sID;
	}
	
    public final void onClick(View paramView)
    {
    	outer.close();
    }
}
