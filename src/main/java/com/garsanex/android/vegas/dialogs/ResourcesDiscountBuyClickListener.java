/*
 * Handles the buy button of a ResourcesDiscountDialog. When the player's piastres cover the pack
 * price, it credits every listed resource and deducts the price. It then posts
 * "NotifyResourcesPackBought" with the pack map, plays the collect sound and closes the dialog.
 * Otherwise it shows a two-button alert offering a deposit.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

final class ResourcesDiscountBuyClickListener implements View.OnClickListener {

   final ResourcesDiscountDialog dialog;
   private final HashMap map;

   ResourcesDiscountBuyClickListener(ResourcesDiscountDialog discountDialog, HashMap hashmap) {
      dialog = discountDialog;
      map = hashmap;
   }

   @Override
   public final void onClick(View view) {
      // String.valueOf lets a numeric or a string "price" be parsed alike; a non-numeric value
      // makes parseLong throw NumberFormatException.
      long price = Long.parseLong(String.valueOf(map.get("price")));
      ArrayList resources = (ArrayList)map.get("resources");
      // Example: with a price of 50 and 80 piastres the check passes. Each resource's "count"
      // string is parsed and added under its "id", and addPiastres(-50) leaves 30.
      if(GameState.getInstance().getPiastres() >= price) {
         for(Iterator iter = resources.iterator(); iter.hasNext();)
         {
            HashMap resParams = (HashMap)iter.next();
            GameState.getInstance().getResourceStore().add((String)resParams.get("id"), Integer.parseInt((String)resParams.get("count")));
         }
         GameState.getInstance().addPiastres((int)(-price));
         // Posted only after the resources and balance have changed.
         EventManager.getInstance().postNotification("NotifyResourcesPackBought", null, map);
         SoundManager.playSound(R.raw.click_to_collect_profit);
         // Closes without close(), so the click sound is not played over the purchase sound; the
         // countdown stops here as close() would stop it.
         if(dialog.timer != null)
            dialog.timer.shutdownNow();
         // Cleared here because close() is not called, and ResourcesDiscountShowTask refuses new
         // dialogs while the flag is set.
         ResourcesDiscountDialog.active = false;
         dialog.dialog.dismiss();
      }
      else {
         String title = c.h().b().getString(R.string.cantBuyRegionTitleError);
         String message = c.h().b().getString(R.string.notEnoughMoney1Error);
         String cancelText = c.h().b().getString(R.string.buttonCancelText);
         String confirmText = c.h().b().getString(R.string.depositMoneyText);
         // The deposit callback goes with the confirm text; the cancel button gets null.
         AlertDialog2.showTwoButtonAlert(title, message, confirmText, new ResourcesDiscountDepositCallback(dialog), cancelText, null);
      }
   }
}
