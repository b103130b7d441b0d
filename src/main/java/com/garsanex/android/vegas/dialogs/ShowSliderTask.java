/*
 * Defers building a SliderDialog until run(); the value stored as quantity is passed on as the
 * dialog's unit price.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowSliderTask implements Runnable
{
	private final String resourceKey;
	private final int quantity;
	
	ShowSliderTask(String resourceKey, int quantity){
		this.resourceKey = resourceKey;
		this.quantity = quantity;
	}

	public final void run()
	{
		new SliderDialog(this.resourceKey, this.quantity);
	}
}
