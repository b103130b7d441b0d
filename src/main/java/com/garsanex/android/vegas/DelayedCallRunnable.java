/*
 * Posted by ScheduleCallback; when it runs, it adds the stored count as bucks to the callback's
 * GameState owner.
 */
package com.garsanex.android.vegas;

final class DelayedCallRunnable implements Runnable {
   final ScheduleCallback scheduleCallback;
   private final int count;

   DelayedCallRunnable(ScheduleCallback scheduleCallback, int count) {
      this.scheduleCallback = scheduleCallback;
      this.count = count;
   }

   @Override
   public final void run() {
      this.scheduleCallback.owner.addBucks(this.count);
   }
}
