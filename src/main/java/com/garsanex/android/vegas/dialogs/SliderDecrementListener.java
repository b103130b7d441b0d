/*
 * Minus button handler that lowers the slider by one step; setProgress keeps the value within the
 * bar's range, and a real change reaches SliderProgressListener.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.SeekBar;

final class SliderDecrementListener implements View.OnClickListener {

	SliderDecrementListener(SliderDialog dialog, SeekBar seekBar){
		this.owner = dialog;
		this.seekBar = seekBar;
	}
	
	@Override
	public void onClick(View v) {
		int progress = seekBar.getProgress();
		progress--;
		seekBar.setProgress(progress);
	}

	final SliderDialog owner;
	private final SeekBar seekBar;
}
