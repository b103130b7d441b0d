/*
 * Runnable queued on dismissal; run() is empty, so dismissal triggers no further work here.
 */
package com.garsanex.android.vegas.dialogs;

final class SliderDismissTask implements Runnable {

	SliderDismissTask(SliderDismissListener listener){
		this.owner = listener;
	}
	
	@Override
	public void run() {
			
	}

	final SliderDismissListener owner;
}
