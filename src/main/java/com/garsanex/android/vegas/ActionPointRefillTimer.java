/*
 * Refills action points on a timer. startTimer records when the next point is due and schedules a
 * one-shot RefillTask on a new single-thread executor. When that task fires, refill adds points to
 * GameState and clears the timer, so it stays stopped until startTimer runs again. The due time
 * can be saved to a map and restored from one; restoreState and checkRefill either credit overdue
 * points at once or reschedule for the time still left. The public methods and refill are
 * synchronized on the timer, so the executor thread and callers share nextRefillTime, running and
 * executor under one lock.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ActionPointRefillTimer {
   private ScheduledThreadPoolExecutor executor;
   /**
    * Wall-clock millis when the next point is due; 0 means no refill is pending, and restoreState
    * then resumes nothing.
    */
   private long nextRefillTime;
   /**
    * True from scheduling until refill runs; startTimer does nothing while it is set, and
    * getSecondsLeft reports 0 while it is clear.
    */
   private boolean running;
   private final int refillIntervalSec;

   public ActionPointRefillTimer() {
      // The interval is read from config key actionPointsIncreaseTime as a string; parseInt throws
      // if the key is absent or the value is not numeric.
      this.refillIntervalSec = Integer.parseInt((String)ConfigManager.getInstance().getConfig().get("actionPointsIncreaseTime"));
   }

   /**
    * Only the due time is saved; running and the executor are rebuilt from it by restoreState.
    */
   public final synchronized HashMap saveState() {
      HashMap state = new HashMap();
      state.put("mNextRefillTime", Long.valueOf(this.nextRefillTime));
      return state;
   }

   public final synchronized void restoreState(HashMap state) {
      if(state != null) {
         // The map must hold mNextRefillTime as a Long.
         this.nextRefillTime = ((Long)state.get("mNextRefillTime")).longValue();
         if(this.nextRefillTime == 0L) {
            return;
         }
         if(this.nextRefillTime <= System.currentTimeMillis()) {
            // Example: with a 180 s interval and a due time 400000 ms in the past, 400000 / 180000
            // = 2, plus 1 gives 3 points.
            this.refill((1L + (System.currentTimeMillis() - this.nextRefillTime) / (long)(1000 * this.refillIntervalSec)));
         } else {
            this.scheduleRefill(this.nextRefillTime - System.currentTimeMillis());
         }
      }

   }

   /**
    * Shuts down any previous executor first, so at most one refill is pending, then sets running.
    * Callers hold the lock, since this method is not synchronized itself.
    */
   private void scheduleRefill(long delayMillis) {
      if(this.executor != null) {
         try {
            this.executor.shutdownNow();
         } catch (Exception ignored) {
            ;
         }
      }

      this.executor = new ScheduledThreadPoolExecutor(1);
      this.executor.schedule(new RefillTask(this), delayMillis, TimeUnit.MILLISECONDS);
      this.running = true;
   }

   public final synchronized void startTimer() {
      if(!this.running) {
         // The due time is stored before scheduling so that getSecondsLeft and saveState see it at
         // once.
         this.nextRefillTime = System.currentTimeMillis() + (long)(1000 * this.refillIntervalSec);
         this.scheduleRefill((long)(1000 * this.refillIntervalSec));
      }

   }

   public final synchronized long getSecondsLeft() {
      long secondsLeft;
      if(!this.running) {
         secondsLeft = 0L;
      } else {
         // Integer division rounds down; a task that runs late can leave a negative remainder,
         // which is clamped to 0.
         secondsLeft = (this.nextRefillTime - System.currentTimeMillis()) / 1000L;
         if(secondsLeft < 0L) {
            secondsLeft = 0L;
         }
      }

      return secondsLeft;
   }

   public final synchronized void checkRefill() {
      // Uses the configured interval as the step. Example: 180 s interval, 400 s overdue gives
      // −400/180 = −2, abs 2, plus 1 = 3 points.
      int points = 1 + Math.abs((int)((this.nextRefillTime - System.currentTimeMillis()) / 1000L / (long)this.refillIntervalSec));
      // When the point is overdue, it is credited now; otherwise the task is rescheduled for the
      // remaining millis, which also sets running.
      if(this.nextRefillTime <= System.currentTimeMillis()) {
         this.refill(points);
      } else {
         this.scheduleRefill(this.nextRefillTime - System.currentTimeMillis());
      }

   }

   /**
    * RefillTask calls this with 1; restoreState and checkRefill call it with overdue counts. The
    * timer state is cleared whether or not points are added.
    */
   final synchronized void refill(long points) {
      if(this.running) {
         if(this.executor != null) {
            try {
               this.executor.shutdownNow();
            } catch (Exception ignored) {
               ;
            }
         }

         this.executor = null;
      }

      this.nextRefillTime = 0L;
      this.running = false;
      long energy = GameState.getInstance().getActionEnergy();
      // Points are added only while energy is below GameState's maximum; the whole amount is
      // passed to addActionEnergy.
      if(energy < (long)GameState.getMaxActionPoints()) {
         GameState.getInstance().addActionEnergy(points);
      }

   }
}
