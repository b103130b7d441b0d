/*
 * Hands its GameState owner to GameState.processPending when run.
 */
package com.garsanex.android.vegas;

final class PendingTask implements Runnable {
   final GameState owner;

   PendingTask(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      GameState.processPending(this.owner);
   }
}
