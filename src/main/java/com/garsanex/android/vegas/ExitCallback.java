/*
 * On cancel, runs GameState.exitGame for the owner and then calls finish on c.a.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

import org.cocos2d.g.c;

final class ExitCallback implements CancelCallback {
   final GameState owner;

   ExitCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancelled() {
      GameState.exitGame(this.owner);
      c.a.finish();
   }
}
