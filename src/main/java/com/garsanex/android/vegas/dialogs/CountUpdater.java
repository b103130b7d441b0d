/*
 * Runnable that writes precomputed count texts into the four resource views of ValentineDialog and
 * then refreshes the dialog's cached counts from the resource store. The buy listeners and
 * closeBeforePurchase colour the views before they post it.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;

final class CountUpdater implements Runnable
{
	final ValentineDialog dialog;
	private final TextView heartView;
	private final String heartText;
	private final TextView cocktailView;
	private final String cocktailText;
	private final TextView lipsView;
	private final String lipsText;
	private final TextView ringsView;
	private final String ringsText;
	private final ResourceStore resources;

	CountUpdater( final ValentineDialog dialog, final TextView heartView, final String heartText,
								 final TextView cocktailView, final String cocktailText,
								 final TextView lipsView, final String lipsText,
								 final TextView ringsView, final String ringsText,
								 final ResourceStore resources )
	{
		this.dialog = dialog;
		this.heartView = heartView;
		this.heartText = heartText;
		this.cocktailView = cocktailView;
		this.cocktailText = cocktailText;
		this.lipsView = lipsView;
		this.lipsText = lipsText;
		this.ringsView = ringsView;
		this.ringsText = ringsText;
		this.resources = resources;
	}

	/**
	 * Texts are fixed at construction while the counts are re-read on run, so a store change
	 * between the post and the run updates the fields but not the labels.
	 */
	public final void run()
	{
		heartView.setText( heartText );
		cocktailView.setText( cocktailText );
		lipsView.setText( lipsText );
		ringsView.setText( ringsText );

		dialog.heartCount = (int) resources.getAmount("heart");
		dialog.cocktailCount = (int) resources.getAmount("cocktail");
		dialog.lipsCount = (int) resources.getAmount("lips");
		dialog.ringsCount = (int) resources.getAmount("rings");
	}
}
