/*
 * Enters removal mode 4: it unlocks the map, aborts any building placement or relocation and posts
 * NotifyPlaceRoad with 1 when something is already selected, otherwise 0, the same flag the touch
 * handler sends after each toggle.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;

final class RemoveStuffAction extends MessageBox {
   final GameBuildingController owner;

   RemoveStuffAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      GameState.getInstance().setMapLocked(false);
      this.owner.abortPlacement();
      this.owner.mode = 4;
      int hasSelection = this.owner.cityController.getSelectedCount() > 0 ? 1 : 0;
      EventManager.getInstance().postNotification("NotifyPlaceRoad", null, Integer.valueOf(hasSelection));
   }
}
