/*
 * Cancels the shop manager's current placement action; run does not use the stored GameState.
 */
package com.garsanex.android.vegas;

final class CancelPlaceRunnable implements Runnable {
   final GameState owner;

   CancelPlaceRunnable(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      ShopController.getInstance().getShopManager().actionPlaceCancel(null);
   }
}
