/*
 * Handles a click on the lips row of ValentineDialog. It re-reads all four resource amounts into
 * the dialog's fields, colours their views against targets 50, 75, 125 and 150, and posts a
 * CountUpdater through c.h().e() to write the texts. If lips are still short of 125, the missing
 * amount is priced from the resources shop. The player then sees either the not-enough-money
 * dialog or a confirm alert wired to a ValentineBuyConfirmCallback.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

final class LipsBuyListener implements View.OnClickListener
{
	final ValentineDialog dialog;

	LipsBuyListener(final ValentineDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		ResourceStore resources3 = GameState.getInstance().getResourceStore();
		TextView valView = (TextView)dialog.dialog.findViewById(R.id.count_heart);
        // Each click refreshes all four counts, not only lips, so the other rows' labels stay in
        // step with the store.
        dialog.heartCount = (int) resources3.getAmount("heart");
        String valText = String.valueOf(dialog.heartCount) + "/50";
        if( dialog.heartCount < 50 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        valView = (TextView)dialog.dialog.findViewById(R.id.count_cocktail);
        dialog.cocktailCount = (int) resources3.getAmount("cocktail");
        String valText2 = String.valueOf(dialog.cocktailCount) + "/75";
        if( dialog.cocktailCount < 75 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        valView = (TextView)dialog.dialog.findViewById(R.id.count_lips);
        dialog.lipsCount = (int) resources3.getAmount("lips");
        String valText3 = String.valueOf(dialog.lipsCount) + "/125";
        // Lips turn green only at 125 or more; 124 stays red.
        if( dialog.lipsCount < 125 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        valView = (TextView)dialog.dialog.findViewById(R.id.count_rings);
        dialog.ringsCount = (int) resources3.getAmount("rings");
        String valText4 = String.valueOf(dialog.ringsCount) + "/150";
        if( dialog.ringsCount < 150 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        // The texts are captured here and applied later, when the CountUpdater runs; it also
        // reloads the four fields at that point.
        c.h().e().post( new CountUpdater(dialog, (TextView)dialog.dialog.findViewById(R.id.count_heart),
        		valText, (TextView)dialog.dialog.findViewById(R.id.count_cocktail), valText2,
        		(TextView)dialog.dialog.findViewById(R.id.count_lips), valText3,
        		(TextView)dialog.dialog.findViewById(R.id.count_rings), valText4,
        		resources3)
        		);

        if( dialog.lipsCount < 125 )
        {
	        String resourceIcon = "lips";
	        // Shortfall to the target: 100 lips gives 25.
	        int amount = 125 - dialog.lipsCount;
	        int cost2 = 0;

	     	// The price is the "money2" text of the shop entry named "lips" times the shortfall,
	     	// so "2" and 25 give 50; with no matching entry the cost is 0.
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

			// canSpendPiastres gets the negated cost; a refusal shows the not-enough-money dialog
			// and ends the click.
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

			// The buying text takes the resource's display name, the amount and the cost, in that
			// order.
			String text = String.format(msg, resName, amount, cost2);

			ValentineBuyConfirmCallback	callback = new ValentineBuyConfirmCallback(dialog, cost2, resourceIcon, amount);

			AlertDialog2.showThreeButtonAlert( title, text,	okStr, callback, cancelStr, null, null );
        }
	}
}
