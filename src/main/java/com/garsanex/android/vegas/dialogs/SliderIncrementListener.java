/*
 * Plus button handler that raises the slider by one step; setProgress keeps it at or below the
 * bar's maximum, and a real change updates the price.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.SeekBar;

final class SliderIncrementListener implements View.OnClickListener
{

	SliderIncrementListener(SliderDialog dialog, SeekBar seekBar){
		this.owner = dialog;
		this.seekBar = seekBar;
	}
	
	@Override
	public void onClick(View v) {
		int progress = seekBar.getProgress();
		progress++;
		seekBar.setProgress(progress);
	}

	final SliderDialog owner;
	private final SeekBar seekBar;
}
