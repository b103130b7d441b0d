/*
 * Cancel action for the purchase confirmation; onCancelled is empty, so cancelling changes no
 * state.
 */
package com.garsanex.android.vegas.dialogs;

final class SliderCancelCallback implements CancelCallback {

	SliderCancelCallback(SliderDialog dialog){
		this.owner = dialog;
	}
	
	@Override
	public void onCancelled() {
		
	}

	final SliderDialog owner;
}
