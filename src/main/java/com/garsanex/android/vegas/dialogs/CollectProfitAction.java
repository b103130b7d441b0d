/*
 * Callback that, when fired, plays the collect sound, charges the slider's price in piastres, and
 * credits amount units of rewardKey to the resource store.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CollectProfitAction implements CancelCallback {
	private final String rewardKey;
	private final int amount;
	final SliderDialog profitSource;
	
	CollectProfitAction(SliderDialog sliderDialog, String key, int count) {
		profitSource = sliderDialog;
		rewardKey = key;
		amount = count;
	}

	@Override
	public final void onCancelled() {
		SoundManager.playSound(R.raw.click_to_collect_profit);
		// price is read when the callback fires, not at construction. For example, a price of 50
		// with amount 3 removes 50 piastres and adds 3 units.
		GameState.getInstance().addPiastres(-profitSource.price);
		GameState.getInstance().getResourceStore().add(rewardKey, amount);
	}
}
