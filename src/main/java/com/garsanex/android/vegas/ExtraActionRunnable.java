/*
 * Runs the shop panel's extra action only once the tutorial reports finished; before that it does
 * nothing.
 */
package com.garsanex.android.vegas;

final class ExtraActionRunnable implements Runnable {
   final GameState owner;

   ExtraActionRunnable(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if(TutorialManager.getInstance().isFinished()) {
         ShopController.getInstance().getShopPanel().actionExtra(null);
      }

   }
}
