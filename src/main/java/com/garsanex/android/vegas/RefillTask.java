/*
 * Task scheduled by ActionPointRefillTimer that grants exactly one point through refill when it
 * fires.
 */
package com.garsanex.android.vegas;

final class RefillTask implements Runnable {
   final ActionPointRefillTimer timer;

   RefillTask(ActionPointRefillTimer timer) {
      this.timer = timer;
   }

   @Override
   public final void run() {
      this.timer.refill(1L);
   }
}
