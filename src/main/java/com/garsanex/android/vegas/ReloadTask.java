package com.garsanex.android.vegas;

/**
 * Runnable that sends owner's payments to the stats server.
 */
final class ReloadTask implements Runnable {
   final GameState owner;

   ReloadTask(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.sendPayments();
   }
}
