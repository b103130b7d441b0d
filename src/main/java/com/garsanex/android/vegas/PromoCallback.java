/*
 * On cancel, selects HUD tab 3 through the shop controller; the stored owner is not used.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class PromoCallback implements CancelCallback {
   final GameState owner;

   PromoCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancelled() {
      ShopController.getInstance().getHud().selectTab(3);
   }
}
