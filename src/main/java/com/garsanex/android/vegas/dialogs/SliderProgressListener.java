/*
 * Keeps the slider dialog's labels and owner.price in step with the slider; only onProgressChanged
 * does work, and the touch callbacks are empty.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {

	SliderProgressListener(SliderDialog dialog, String resourceName, int unitPrice, TextView descLabel, TextView priceLabel){
		this.owner = dialog;
		// Holds the resolved display name, not the resource key.
		this.itemName = resourceName;
		this.unitPrice = unitPrice;
		this.descriptionView = descLabel;
		this.priceView = priceLabel;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Quantity is progress plus one: progress 2 with unit price 15 shows quantity 3 and sets
		// price to 45, the value SliderBuyListener later checks and puts in its confirmation text.
		String distStr = String.format("%s, %d", itemName, progress + 1);
		String quantityStr = c.a.getResources().getString(R.string.soc_pcsText);
		owner.price = (progress + 1)*unitPrice;
		descriptionView.setText(distStr + " " + quantityStr);
		priceView.setText(String.format("%d", owner.price));
	}
	
	final SliderDialog owner;
	private final String itemName;
	private final int unitPrice;
	private final TextView descriptionView;
	private final TextView priceView;
}
