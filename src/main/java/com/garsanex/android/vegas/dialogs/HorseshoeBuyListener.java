/*
 * Handles the horseshoe purchase area of the St. Patrick's Day dialog. A click first re-reads
 * every resource amount into the dialog's cached counts, recolours the four counters red under
 * their targets and green at or past them, and posts a CountsUpdater for the texts. It then works
 * out how many horseshoes are missing from 100, prices them with the money2 value of the matching
 * resources shop entry, and offers a confirmation alert whose OK callback, a
 * PurchaseConfirmCallback, carries out the purchase.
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

final class HorseshoeBuyListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    HorseshoeBuyListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    /**
     * Refreshing every counter, not just horseshoes, keeps the panel in line with the store before
     * an offer is made.
     */
    public final void onClick(View v) {
        ResourceStore rs = GameState.getInstance().getResourceStore();
        TextView horseshoesCount = (TextView)dialog.dialog.findViewById(R.id.count_horseshoe);
        dialog.horseshoeCount = (int) rs.getAmount("horseshoe");
        String str_horseshoesCount = String.valueOf(dialog.horseshoeCount) + "/100";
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

        // The colours above take effect now, while the texts wait for the posted CountsUpdater.
        c.h().e().post(new CountsUpdater(dialog, horseshoesCount, str_horseshoesCount, rainbowCount, str_rainbowCount, hatsCount, str_hatCount, potsCount, str_potCount, rs));

        // Example: 70 horseshoes leaves cnt 30. With 100 or more, cnt is not positive and the
        // click ends here.
        int cnt = 100 - dialog.horseshoeCount;
        if(cnt > 0) {
            int price = 0;
            Iterator iterator = ConfigManager.getInstance().getResourcesShop().iterator();
            do {
                if(!iterator.hasNext())
                    break;
                HashMap hashmap = (HashMap)iterator.next();
                if(((String)hashmap.get("name")).equals("horseshoe")) {
                    // Example: a money2 of "4" times cnt 30 gives a price of 120. The price
                    // remains 0 if no entry is named horseshoe, and parseInt throws on a
                    // non-numeric money2.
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
                String r = ResourceStore.toKey("horseshoe");
                // Looks up the horseshoe's display name as a string resource of the app package,
                // under the key that toKey builds.
                r =  c.a.getResources().getString(c.a.getResources().getIdentifier(r, "string", "com.garsanex.android.vegas"));
                // Fills resourcesBuyingText with the display name, the missing count and the
                // price, in that order.
                text = String.format(text, r, cnt, price);
                // The purchase callback is tied only to the OK button; cancel has no callback.
                AlertDialog2.showThreeButtonAlert(title, text, str1, new PurchaseConfirmCallback(dialog, price,"horseshoe", cnt), str2, null, null);
            }
        }

    }
}
