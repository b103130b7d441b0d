/*
 * Listens for messages and passes the notification data to GameState.showDialogFromMap; the data
 * must be a HashMap, or the cast fails.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;

import com.garsanex.android.common.MessageBox;

final class DataCallback extends MessageBox {
   final GameState owner;

   DataCallback(GameState owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      GameState.showDialogFromMap((HashMap)data);
   }
}
