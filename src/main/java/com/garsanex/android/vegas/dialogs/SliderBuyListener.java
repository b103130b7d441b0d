/*
 * Handles the slider dialog's buy button. It checks the total price against the player's funds,
 * then either shows the not-enough-money dialog or asks for confirmation in a three-button alert
 * whose OK action is CollectProfitAction. The slider dialog is dismissed in both cases.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class SliderBuyListener implements View.OnClickListener {

	SliderBuyListener(SliderDialog dialog, String resourceKey, SeekBar seekBar){
		this.owner = dialog;
		this.resourceKey = resourceKey;
		this.seekBar = seekBar;
	}
	
	@Override
	public void onClick(View v) {
		// Progress 0 means one unit, so progress 4 buys 5.
		int count = seekBar.getProgress() + 1;
		// Uses owner.price, which the progress listener keeps at quantity times unit price, passed
		// in negated.
		if (!GameState.getInstance().canSpendPiastres(-owner.price)) {
			GameState.showNotEnoughMoneyDialog(1);
		} else {
			c.h();
			Activity activity = c.b();
			String title = activity.getString(R.string.resourcesBuyingTitle);
			String okText = activity.getString(R.string.buttonOkText);
			String cancelText = activity.getString(R.string.buttonCancelText);
			String messageFormat = activity.getString(R.string.resourcesBuyingText);
			GameState.getInstance().getResourceStore();
			String key = ResourceStore.toKey(resourceKey);
			// The key must name an existing string resource, or getString throws.
			String resourceName = c.a.getResources()
					.getString(c.a.getResources().getIdentifier(key, "string", "com.garsanex.android.vegas"));
			AlertDialog2.showThreeButtonAlert(title, String.format(messageFormat, resourceName, count, owner.price),
					okText, new CollectProfitAction(owner, resourceKey, count),
					cancelText, new SliderCancelCallback(owner), new SliderNeutralCallback(owner));
		}
		owner.dialog.dismiss();
	}

	final SliderDialog owner;
	private final String resourceKey;
	private final SeekBar seekBar;
}
