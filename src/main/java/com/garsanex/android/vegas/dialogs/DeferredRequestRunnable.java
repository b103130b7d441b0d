/*
 * Runnable that asks the GameState singleton to demolish its dialog's building, reading
 * dialog.building when it runs, not when it is built.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class DeferredRequestRunnable implements Runnable {
   
   final BuildingDialog dialog;
   
   DeferredRequestRunnable(final BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      GameState.getInstance().demolishBuilding(dialog.building);
   }

}
