/*
 * Forwards the rotate action; the controller flips and re-checks the building only in modes 3 and
 * 5.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class PlaceRotateAction extends MessageBox {
   final GameBuildingController owner;

   PlaceRotateAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      this.owner.rotatePlacement();
   }
}
