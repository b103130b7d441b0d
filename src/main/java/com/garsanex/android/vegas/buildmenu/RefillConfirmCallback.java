/*
 * Callback that HUD code pairs with the confirm button of the refill dialog. When invoked, it
 * charges the refill price in piastres and refills action energy. If the balance is too small, it
 * shows the not-enough-money dialog with argument 1.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.CancelCallback;

final class RefillConfirmCallback implements CancelCallback {
	
	final TopPanel owner;
    private final int amount;

    RefillConfirmCallback(TopPanel owner_, int amount_) {
        owner = owner_;
        this.amount = amount_;
    }

    @Override
    public void onCancelled() {
        // The price is negated before both calls. For a price of 5, it checks canSpendPiastres(-5)
        // and then calls addPiastres(-5).
        if (GameState.getInstance().canSpendPiastres(-amount)) {
            GameState.getInstance().addPiastres(-amount);
            GameState.getInstance().refillActionEnergy();
        } else {
            GameState.getInstance().showNotEnoughMoneyDialog(1);
        }
    }
}
