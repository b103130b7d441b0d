/*
 * Neutral action for the purchase alert; onCancelled is empty, so it changes no state.
 */
package com.garsanex.android.vegas.dialogs;

final class SliderNeutralCallback implements CancelCallback {

	SliderNeutralCallback(SliderDialog dialog){
		this.owner = dialog;
	}
	
	@Override
	public void onCancelled() {

	}

	final SliderDialog owner;
}
