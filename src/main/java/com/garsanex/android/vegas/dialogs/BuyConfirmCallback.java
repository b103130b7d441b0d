/*
 * Completes a resource purchase that the user confirmed in the alert opened by
 * ResourceClickListener: it charges piastres, credits the resource and redraws the dialog's rows.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.SoundManager;

final class BuyConfirmCallback implements CancelCallback {
    final ResourcesInfoDialog owner;
    private final int moneyCost;
    private final String resourceName;
    private final int quantity;
    
    BuyConfirmCallback(ResourcesInfoDialog owner, int cost, String resource, int amount) {
        this.owner = owner;
        this.moneyCost = cost;
        this.resourceName = resource;
        this.quantity = amount;
    }
    
    @Override
    public final void onCancelled() {
        SoundManager.playSound(R.raw.click_to_collect_profit);
        // The cost is stored as a positive number and negated here, so a cost of 30 lowers the
        // balance by 30, and then quantity units are added.
        GameState.getInstance().addPiastres(-this.moneyCost);
        GameState.getInstance().getResourceStore().add(this.resourceName, this.quantity);
        this.owner.refreshResources();
        // The flag is cleared last, which lets the rebuilt rows start a new purchase.
        this.owner.buying = false;
    }
}
