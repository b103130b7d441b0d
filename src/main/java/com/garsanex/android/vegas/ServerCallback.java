/*
 * Forwards a server result to GameState: success data goes to handleServerData and an error goes
 * to handleServerError, both with the same owner.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.social.ResultCallback;

final class ServerCallback implements ResultCallback {
   final GameState owner;

   ServerCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object data) {
      GameState.handleServerData(this.owner, data);
   }

   @Override
   public final void onError() {
      GameState.handleServerError(this.owner);
   }
}
