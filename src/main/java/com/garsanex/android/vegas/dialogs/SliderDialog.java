/*
 * Builds and shows a quantity picker for buying a resource. The constructor inflates
 * slider_window, resolves the resource's display name and icon from its key, and shows the
 * starting quantity and price. It wires the slider and buttons to listener objects that share this
 * instance. The price field is written by the constructor and SliderProgressListener and read by
 * SliderBuyListener.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class SliderDialog  {
	
	/**
	 * Wraps the arguments in a ShowSliderTask, whose run() calls the constructor, and hands it to
	 * post(...) instead of building the dialog directly.
	 */
	public static void showSliderWindow(String itemName, int unitPrice){
		c.h().e().post(new ShowSliderTask(itemName, unitPrice));
	}
	
	public SliderDialog(String itemName, int unitPrice){
		c.h();
		Activity a = c.b();
		dialog = new Dialog(a, R.style.SettingsDialogTheme);
		dialog.setContentView(R.layout.slider_window);
		
		dialog.setOnKeyListener(new SliderKeyListener(this));
        dialog.setOnDismissListener(new SliderDismissListener(this));
		
		TextView descLabel = (TextView)dialog.findViewById(R.id.desciption);
		TextView priceLabel = (TextView)dialog.findViewById(R.id.price);
		ImageView icon = (ImageView)dialog.findViewById(R.id.icon_res);
		SeekBar slider = (SeekBar)dialog.findViewById(R.id.slider);
		
		GameState.getInstance().getResourceStore();
		String iconName = ResourceStore.getResourceIconPath(itemName);
		String res = ResourceStore.toKey(itemName);
		// getIdentifier returns 0 for an unknown key and getString then throws, so itemName must
		// map to a string resource.
		int id = c.a.getResources().getIdentifier(res, "string", c.a.getPackageName());
		String resourceName = c.a.getResources().getString(id);
		String distStr = String.format("%s, %d", resourceName, slider.getProgress() + 1);
		String quantityStr = c.a.getResources().getString(R.string.soc_pcsText);
		// Quantity is progress plus one; for example, progress 0 and unit price 25 give quantity 1
		// and price 25.
		price = (slider.getProgress() + 1)*unitPrice;
		descLabel.setText(distStr + " " + quantityStr);
		priceLabel.setText(String.format("%d", price));
		
		
		// If the icon fails to load, the error is only logged and the dialog still opens.
		try {
			icon.setImageBitmap(GameUtils.decodeAsset(iconName));
		} catch (Exception e) {
			Log.e("sliderWindow", "icon lost");
			e.printStackTrace();
		}
		
		slider.setOnSeekBarChangeListener(new SliderProgressListener(this, resourceName, unitPrice, descLabel, priceLabel));

		Button inc = (Button)dialog.findViewById(R.id.inc_1);
		inc.setOnClickListener(new SliderIncrementListener(this, slider));
		
		Button dec = (Button)dialog.findViewById(R.id.dec_1);
		dec.setOnClickListener(new SliderDecrementListener(this, slider));
		
		Button buy = (Button)dialog.findViewById(R.id.buy_res);
		buy.setOnClickListener(new SliderBuyListener(this, itemName, slider));
		
		Button close = (Button)dialog.findViewById(R.id.close);
		close.setOnClickListener(new SliderCloseListener(this));
		
		dialog.show();
	}
	
	Dialog dialog;
	int price = 0;
}
