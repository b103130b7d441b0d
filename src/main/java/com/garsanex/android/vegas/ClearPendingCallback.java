/*
 * Clears GameState's friendChangePending flag and pending request, then cancels the Cancellable
 * passed in as callbackData, if there is one.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.social.Cancellable;
import com.garsanex.android.vegas.dialogs.BlockCallback;

final class ClearPendingCallback implements BlockCallback {
   final GameState owner;
   private final Object callbackData;

   ClearPendingCallback(GameState owner, Object callbackData) {
      this.owner = owner;
      this.callbackData = callbackData;
   }

   @Override
   public final void execute() {
      this.owner.friendChangePending = false;
      // The owner's reference is cleared before cancel is called, so the owner no longer points at
      // the request while it is being cancelled.
      Cancellable request = (Cancellable)this.callbackData;
      this.owner.pendingRequest = null;
      if(request != null) {
         request.cancel();
      }

   }
}
