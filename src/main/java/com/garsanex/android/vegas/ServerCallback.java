package com.garsanex.android.vegas;

import com.garsanex.android.common.AsyncCallback;

/**
 * Passes the server result or failure to GameState's static handlers, with owner.
 */
final class ServerCallback implements AsyncCallback {
   final GameState owner;

   ServerCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Object data) {
      GameState.handleServerData(this.owner, data);
   }

   @Override
   public final void onFailure() {
      GameState.handleServerError(this.owner);
   }
}
