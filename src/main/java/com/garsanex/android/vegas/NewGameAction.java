/*
 * Resets the controller's tutorialStep to 0 on any notification, whatever the sender or data.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class NewGameAction extends MessageBox {
   final GameBuildingController owner;

   NewGameAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      this.owner.tutorialStep = 0;
   }
}
