/*
 * Click handler that only calls close() on its ShopInfoDialog, just as RefreshClickListener does.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
	final ShopInfoDialog outer;
	
	RetryClickListener(ShopInfoDialog sID)
	{ 
		outer = sID;
	}
	
	public final void onClick(View paramView)
    {
		outer.close();
	}
}
