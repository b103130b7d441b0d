/*
 * Handles the pot purchase area of the St. Patrick's Day dialog. Unlike the other three resource
 * handlers, it neither re-reads the store nor refreshes the counters first. It works from potCount
 * as last cached on the dialog. It prices the pots missing from 175 with the shop's money2 value
 * and, if the player can afford them, asks for confirmation through a PurchaseConfirmCallback.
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

final class PotBuyListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    PotBuyListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onClick(View v) {
        // Example: a cached potCount of 160 gives cnt 15. At 175 or more, the click does nothing.
        int cnt = 175 - dialog.potCount;
        if(cnt > 0) {
            int price = 0;
            Iterator iterator = ConfigManager.getInstance().getResourcesShop().iterator();
            do {
                if(!iterator.hasNext())
                    break;
                HashMap hashmap = (HashMap)iterator.next();
                if(((String)hashmap.get("name")).equals("pot")) {
                    // With a money2 of "8", cnt 15 costs 120. The price stays 0 if no entry is
                    // named pot, and parseInt throws on a non-numeric money2.
                    price = cnt * Integer.parseInt((String)hashmap.get("money2"));
                    break;
                }
            } while(true);
            if(!GameState.getInstance().canSpendPiastres(-price)) {
                GameState.getInstance();
                GameState.showNotEnoughMoneyDialog(1);
            } else {
                c.h();
                Activity x = c.b();
                String title = x.getString(R.string.resourcesBuyingTitle);
                String str1 = x.getString(R.string.buttonOkText);
                String str2 = x.getString(R.string.buttonCancelText);
                String text = x.getString(R.string.resourcesBuyingText);
                GameState.getInstance().getResourceStore();
                String r = ResourceStore.toKey("pot");
                r =  c.a.getResources().getString(c.a.getResources().getIdentifier(r, "string", "com.garsanex.android.vegas"));
                // The format arguments are the pot's display name, the missing count and the
                // price.
                text = String.format(text, r, cnt, price);
                AlertDialog2.showThreeButtonAlert(title, text, str1, new PurchaseConfirmCallback(dialog, price, "pot", cnt), str2, null, null);
            }
        }


    }
}
