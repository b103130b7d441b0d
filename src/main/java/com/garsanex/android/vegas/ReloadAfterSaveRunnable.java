/*
 * Posted by SaveRunnable after the save and the map swap; it reloads the game for the save's
 * owner.
 */
package com.garsanex.android.vegas;

final class ReloadAfterSaveRunnable implements Runnable {
   final SaveRunnable saveRunnable;

   ReloadAfterSaveRunnable(SaveRunnable saveRunnable) {
      this.saveRunnable = saveRunnable;
   }

   @Override
   public final void run() {
      GameState.reloadGame(this.saveRunnable.owner);
   }
}
