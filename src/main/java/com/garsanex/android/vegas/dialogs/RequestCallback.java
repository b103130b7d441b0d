/*
 * Cancel callback that asks the GameState singleton to harvest the dialog's building, read from
 * dialog.building when the callback fires.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class RequestCallback implements CancelCallback {
   
   final BuildingDialog dialog;
   
   RequestCallback(final BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCancelled() {
      GameState.getInstance().harvestBuilding(dialog.building);
   }

}
