/*
 * Calls refreshUi on its GameState owner when run.
 */
package com.garsanex.android.vegas;

final class ReloadTask implements Runnable {
   final GameState owner;

   ReloadTask(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.refreshUi();
   }
}
