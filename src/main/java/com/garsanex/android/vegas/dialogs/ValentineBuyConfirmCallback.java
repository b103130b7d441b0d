/*
 * The confirm action of a Valentine item purchase. It charges the cost, adds the item, recomputes
 * the four collection counts and colours, and posts the new count texts to be shown.
 */
package com.garsanex.android.vegas.dialogs;

import android.graphics.Color;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class ValentineBuyConfirmCallback implements CancelCallback
{
	final ValentineDialog dialog;
	/**
	 * The cost is in piastres and is subtracted in full when the action runs.
	 */
	private final int cost;
	private final String itemName;
	/**
	 * This is how much of itemName is added to the resource store.
	 */
	private final int amount;

	ValentineBuyConfirmCallback(final ValentineDialog dialog, final int cost, final String itemName, final int amount )
	{
		this.dialog = dialog;
		this.cost = cost;
		this.itemName = itemName;
		this.amount = amount;
	}

	/**
	 * Despite its name, this runs when the purchase is confirmed.
	 */
	public void onCancelled()
	{
		SoundManager.playSound( R.raw.click_to_collect_profit );
		// The cost is charged by adding a negative amount; this method does not check the balance.
		GameState.getInstance().addPiastres(-cost);
		// The item is added before the counts are read, so the new totals include it.
		GameState.getInstance().getResourceStore().add(itemName, amount);

		ResourceStore resources3 = GameState.getInstance().getResourceStore();
		TextView valView = (TextView)dialog.dialog.findViewById(R.id.count_heart);
        // The amount is cast to int and stored on the dialog for later reads.
        dialog.heartCount = (int) resources3.getAmount("heart");
        // The count text is "count/target". For example, 37 hearts gives "37/50".
        String valText = String.valueOf(dialog.heartCount) + "/50";
        // Below target the colour is crimson (220,20,60); at or above it, green (0,153,0). For
        // example, 37 is red and 50 is green.
        if( dialog.heartCount < 50 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        valView = (TextView)dialog.dialog.findViewById(R.id.count_cocktail);
        dialog.cocktailCount = (int) resources3.getAmount("cocktail");
        // Cocktails follow the same pattern with a target of 75.
        String valText2 = String.valueOf(dialog.cocktailCount) + "/75";
        if( dialog.cocktailCount < 75 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        valView = (TextView)dialog.dialog.findViewById(R.id.count_lips);
        dialog.lipsCount = (int) resources3.getAmount("lips");
        // Lips use a target of 125.
        String valText3 = String.valueOf(dialog.lipsCount) + "/125";
        if( dialog.lipsCount < 125 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        valView = (TextView)dialog.dialog.findViewById(R.id.count_rings);
        dialog.ringsCount = (int) resources3.getAmount("rings");
        // Rings use a target of 150.
        String valText4 = String.valueOf(dialog.ringsCount) + "/150";
        if( dialog.ringsCount < 150 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));

        // The colours are set at once, but the four texts are applied later by the posted
        // CountUpdater, which gets each view, its text and the store.
        c.h().e().post( new CountUpdater(dialog, (TextView)dialog.dialog.findViewById(R.id.count_heart),
        		valText, (TextView)dialog.dialog.findViewById(R.id.count_cocktail), valText2,
        		(TextView)dialog.dialog.findViewById(R.id.count_lips), valText3,
        		(TextView)dialog.dialog.findViewById(R.id.count_rings), valText4,
        		resources3)
        		);
	}
};
