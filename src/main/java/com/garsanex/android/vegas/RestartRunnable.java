/*
 * Resets the owner's social state, then uploads if needed and refreshes the UI, in that order.
 */
package com.garsanex.android.vegas;

final class RestartRunnable implements Runnable {
   final GameState owner;

   RestartRunnable(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.social.reset();
      this.owner.uploadIfNeeded();
      this.owner.refreshUi();
   }
}
