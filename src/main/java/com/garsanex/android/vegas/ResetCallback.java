/*
 * On cancel, calls the static GameState.resetChestTimers; the owner field is not used.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class ResetCallback implements CancelCallback {
   final GameState owner;

   ResetCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancelled() {
      GameState.resetChestTimers();
   }
}
