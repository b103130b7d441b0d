/*
 * Calls GameState.reloadGame for its owner when run.
 */
package com.garsanex.android.vegas;

final class ReloadRunnable implements Runnable {
   final GameState owner;

   ReloadRunnable(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      GameState.reloadGame(this.owner);
   }
}
