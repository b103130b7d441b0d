/*
 * Shows the owner's wait dialog with no text and with the data forwarded from DelayedDataCallback.
 */
package com.garsanex.android.vegas;

final class DelayedDataRunnable implements Runnable {
   final DelayedDataCallback callback;
   private final Object data;

   DelayedDataRunnable(DelayedDataCallback callback, Object data) {
      this.callback = callback;
      this.data = data;
   }

   @Override
   public final void run() {
      GameState.showWaitDialog(this.callback.owner, null, this.data);
   }
}
