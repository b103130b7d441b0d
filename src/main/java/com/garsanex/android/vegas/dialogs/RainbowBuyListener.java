/*
 * Handles the rainbow purchase area of the St. Patrick's Day dialog. Each click reloads all four
 * resource amounts into the dialog's cached counts, paints each counter red while it is short of
 * its target and green once it is reached, and posts a CountsUpdater that writes the new texts. It
 * then counts the rainbows missing from 125, multiplies that by the money2 value of the rainbow
 * entry in the resources shop, and, when the piastres suffice, opens a confirmation alert whose OK
 * callback is a PurchaseConfirmCallback.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

final class RainbowBuyListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    RainbowBuyListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    /**
     * Every counter is refreshed, not only rainbows, so the panel reflects the store at the moment
     * the offer is made.
     */
    public final void onClick(View v) {
        ResourceStore rs = GameState.getInstance().getResourceStore();
        TextView horseshoesCount = (TextView)dialog.dialog.findViewById(R.id.count_horseshoe);
        dialog.horseshoeCount = (int) rs.getAmount("horseshoe");
        String str_horseshoesCount = String.valueOf(dialog.horseshoeCount)+"/100";
        if (dialog.horseshoeCount < 100)
            horseshoesCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            horseshoesCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));


        TextView rainbowCount = (TextView)dialog.dialog.findViewById(R.id.count_rainbow);
        dialog.rainbowCount = (int) rs.getAmount("rainbow");
        String str_rainbowCount = String.valueOf(dialog.rainbowCount) + "/125";
        if (dialog.rainbowCount < 125)
            rainbowCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            rainbowCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));



        TextView hatsCount = (TextView)dialog.dialog.findViewById(R.id.count_hats);
        dialog.hatCount = (int) rs.getAmount("hat");
        String str_hatCount = String.valueOf(dialog.hatCount) + "/150";
        if (dialog.hatCount < 150)
            hatsCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            hatsCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));

        TextView potsCount = (TextView)dialog.dialog.findViewById(R.id.count_pots);
        dialog.potCount = (int) rs.getAmount("pot");
        String str_potCount = String.valueOf(dialog.potCount) + "/175";
        if (dialog.potCount < 175)
            potsCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            potsCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));

        // The colours are already applied, and the texts follow when this posted CountsUpdater
        // runs.
        c.h().e().post(new CountsUpdater(dialog, horseshoesCount, str_horseshoesCount, rainbowCount, str_rainbowCount, hatsCount, str_hatCount, potsCount, str_potCount, rs));
        // Example: 100 rainbows means cnt 25. At 125 or more, nothing is offered.
        int cnt = 125 - dialog.rainbowCount;
        if(cnt > 0) {
            int price = 0;
            Iterator iterator = ConfigManager.getInstance().getResourcesShop().iterator();
            do {
                if(!iterator.hasNext())
                    break;
                HashMap hashmap = (HashMap)iterator.next();
                if(((String)hashmap.get("name")).equals("rainbow")) {
                    // Example: a money2 of "6" with cnt 25 gives a price of 150. No entry named
                    // rainbow leaves the price at 0, and a non-numeric money2 makes parseInt
                    // throw.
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
                String r = ResourceStore.toKey("rainbow");
                // Turns the rainbow key from toKey into its display name by looking it up as a
                // string resource of the app package.
                r =  c.a.getResources().getString(c.a.getResources().getIdentifier(r, "string", "com.garsanex.android.vegas"));
                // The name, the missing count and the price fill resourcesBuyingText in that
                // order.
                text = String.format(text, r, cnt, price);
                // Only OK triggers the purchase callback; the cancel button is given no callback.
                AlertDialog2.showThreeButtonAlert(title, text, str1, new PurchaseConfirmCallback(dialog, price,"rainbow", cnt), str2, null, null);
            }
        }



    }
}
