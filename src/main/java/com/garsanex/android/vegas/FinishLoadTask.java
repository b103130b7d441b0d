/*
 * Runnable that reports completion to the listener; TextureLoader queues it last, after the screen
 * builder and the texture tasks.
 */
package com.garsanex.android.vegas;

final class FinishLoadTask implements Runnable {
   final TextureLoader owner;
   private final LoadListener listener;

   FinishLoadTask(TextureLoader owner, LoadListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.onLoadFinished();
   }
}
