/*
 * Confirmation callback for buying St. Patrick's Day resources, passed along with the OK button
 * text. It holds the price, resource name and amount that were fixed when the offer was made.
 * onCancelled charges the piastres, adds the resource to the store, then refreshes all four
 * counters the same way the buy handlers do.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class PurchaseConfirmCallback implements CancelCallback {
    private final int cost;
    private final String resourceName;
    private final int amount;
    final PatricksDayDialog dialog;

    PurchaseConfirmCallback(PatricksDayDialog patricksDayDialog, int price, String r_name, int cnt) {
        dialog = patricksDayDialog;
        cost = price;
        resourceName = r_name;
        amount = cnt;
    }

    public final void onCancelled() {
        SoundManager.playSound(R.raw.click_to_collect_profit);
        // The cost is applied as a negative piastre change. Because it was fixed when the offer
        // was made, a shop price change after that point is not reflected.
        GameState.getInstance().addPiastres(-cost);
        // Resources are added before the counters are re-read, so the refreshed numbers include
        // this purchase. Example: 120 hats plus 30 bought reads 150/150 and turns green.
        GameState.getInstance().getResourceStore().add(resourceName, amount);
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
        // The texts reach the views only when the posted CountsUpdater runs.
        c.h().e().post(new CountsUpdater(dialog, horseshoesCount, str_horseshoesCount, rainbowCount, str_rainbowCount, hatsCount, str_hatCount, potsCount, str_potCount, rs));
    }
}
