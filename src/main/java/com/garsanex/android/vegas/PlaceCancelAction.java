/*
 * Cancels whatever the controller is placing. Then, if a gift name is pending, the game has not
 * started and no relocation is running, it adds that store gift back and clears the name. The
 * relocating flag is cleared last, after that check has read it.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class PlaceCancelAction extends MessageBox {
   final GameBuildingController owner;

   PlaceCancelAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      this.owner.cancelPlacement();
      if(this.owner.pendingName != null && !GameState.getInstance().isGameStarted() && !this.owner.relocating) {
         GameState.getInstance().getSocial().getGiftManager().addStoreGift(this.owner.pendingName);
         this.owner.pendingName = null;
      }

      this.owner.relocating = false;
   }
}
