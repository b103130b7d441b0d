/*
 * Listens for messages and, on any notification, reads the current cheat count from TimeManager
 * and passes it to GameState.showTimecheatWarning. The sender and the data are ignored.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.TimeManager;

final class ChangeCallback extends MessageBox {
   final GameState owner;

   ChangeCallback(GameState owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      int cheatsCount = TimeManager.getInstance().getCheatsCount();
      GameState.showTimecheatWarning(cheatsCount);
   }
}
