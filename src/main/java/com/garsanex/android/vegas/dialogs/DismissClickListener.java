/*
 * Dismisses its ShopInfoDialog at once on click, then passes a new DismissTask, which reaches the
 * dialog through this listener, to c.h().e().a(...).
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class DismissClickListener implements View.OnClickListener
{
    final ShopInfoDialog outer;
    
    DismissClickListener(ShopInfoDialog sID)
    { 
    	outer = sID;
    }

	public final void onClick(View paramView)
    {
		outer.dialog.dismiss();
		c.h().e().a(new DismissTask(DismissClickListener.this));
	}
}
