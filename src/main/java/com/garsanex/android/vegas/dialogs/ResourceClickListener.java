/*
 * Handles a tap on a resource row: it prices the missing units from the resources shop config and,
 * when the player can pay and no purchase is pending, opens a three-button alert offering to buy
 * them. The dialog's buying flag blocks a second alert until one of that alert's callbacks clears
 * it.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.view.View;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

final class ResourceClickListener implements View.OnClickListener {
    final ResourcesInfoDialog owner;
    private final int amountMissing;
    private final String resourceName;
    
    ResourceClickListener(ResourcesInfoDialog owner, int missing, String resource) {
        this.owner = owner;
        this.amountMissing = missing;
        this.resourceName = resource;
    }
    
    @Override
    public final void onClick(View v) {
        String cost;
        // amountMissing is the requirement minus the stock, so rows that are already complete,
        // with zero or a negative value, ignore taps.
        if (this.amountMissing > 0) {
            int amount = 0;
            Iterator it = ConfigManager.getInstance().getResourcesShop().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                HashMap<String, String> resource = (HashMap) it.next();
                if (((String) resource.get("name")).equals(this.resourceName)) {
                    // The price is the entry's money2 value times the missing count, so money2 of
                    // 10 with 3 missing gives 30; if no entry matches, the price stays 0.
                    amount = Integer.parseInt((String) resource.get("money2")) * this.amountMissing;
                    break;
                }
            }
            if (!this.owner.buying) {
                // canSpendPiastres receives the negated price; on refusal the not-enough-money
                // dialog is shown and buying stays false.
                if (!GameState.getInstance().canSpendPiastres(-amount)) {
                    GameState.getInstance();
                    GameState.showNotEnoughMoneyDialog(1);
                    return;
                }
                this.owner.buying = true;
                Activity main = c.h().b();
                String title = main.getString(R.string.resourcesBuyingTitle);
                String ok = main.getString(R.string.buttonOkText);
                String cancel = main.getString(R.string.buttonCancelText);
                cost = main.getString(R.string.resourcesBuyingText);
                GameState.getInstance().getResourceStore();
                String capResName = ResourceStore.toKey(this.resourceName);
                // The message template receives the localized resource name, the missing count and
                // the price, in that order.
                AlertDialog2.showThreeButtonAlert(title, String.format(cost, c.a.getResources().getString(c.a.getResources().getIdentifier(capResName, "string", "com.garsanex.android.vegas")), Integer.valueOf(this.amountMissing), Integer.valueOf(amount)), ok, new BuyConfirmCallback(this.owner, amount, this.resourceName, this.amountMissing), cancel, new ResourceBuyCancelCallback(this.owner), new ResetBuyingFlagCallback(this.owner));
            }
        }
    }
}
