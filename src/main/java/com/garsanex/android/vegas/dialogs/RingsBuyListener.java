/*
 * Handles a click on the rings row of ValentineDialog: when fewer than 150 rings are held, it
 * prices the shortfall and asks for confirmation; otherwise it does nothing.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.view.View;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

final class RingsBuyListener implements View.OnClickListener
{
	final ValentineDialog dialog;

	RingsBuyListener(final ValentineDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		// Unlike the cocktail and lips listeners, this uses dialog.ringsCount as last stored
		// instead of re-reading the store, and it updates no labels.
		if( dialog.ringsCount < 150 )
        {
			String resourceIcon = "rings";
			// Shortfall to the 150 target: 140 rings gives 10.
			int amount = 150 - dialog.ringsCount;
	        int cost2 = 0;

	     	// The unit price is the "money2" text of the shop entry named "rings", multiplied by
	     	// the amount; with no such entry the cost stays 0.
	     	Iterator piastreIter = ConfigManager.getInstance().getResourcesShop().iterator();
	     	while( piastreIter.hasNext() )
	    	{
	     		HashMap table = (HashMap) piastreIter.next();
	     		String name = (String) table.get("name");
	     		if( name.equals(resourceIcon) )
	     		{
	     			String cost = (String) table.get("money2");
	     			cost2 = Integer.parseInt(cost)*amount;
	     			break;
	     		}
	    	}

			// If canSpendPiastres refuses the negated cost, the not-enough-money dialog opens
			// instead of the confirmation.
			if( !GameState.getInstance().canSpendPiastres(-cost2) )
			{
				GameState.getInstance();
				GameState.showNotEnoughMoneyDialog( 1 );
				return;
			}

	        c.h();
			Activity theApp = c.b();

			String title = theApp.getString( R.string.resourcesBuyingTitle );
			String okStr = theApp.getString( R.string.buttonOkText );
			String cancelStr = theApp.getString( R.string.buttonCancelText );
			String msg = theApp.getString( R.string.resourcesBuyingText );

			GameState.getInstance().getResourceStore();
			String resKey = ResourceStore.toKey(resourceIcon);
			String resName = c.a.getResources().getString(c.a.getResources().getIdentifier(resKey, "string", "com.garsanex.android.vegas"));

			String text = String.format(msg, resName, amount, cost2);

			ValentineBuyConfirmCallback	callback = new ValentineBuyConfirmCallback(dialog, cost2, resourceIcon, amount);

			AlertDialog2.showThreeButtonAlert( title, text,	okStr, callback, cancelStr, null, null );
        }
	}
}
