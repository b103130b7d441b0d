/*
 * Confirms the current placement and drops any pending gift name so a later cancel cannot return
 * it, then clears the relocating flag.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class PlaceOkAction extends MessageBox {
   final GameBuildingController owner;

   PlaceOkAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      this.owner.confirmPlacement();
      if(this.owner.pendingName != null) {
         this.owner.pendingName = null;
      }

      this.owner.relocating = false;
   }
}
