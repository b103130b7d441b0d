/*
 * Timer task that, on each tick, posts a PollRunnable to the c.h().e() queue instead of working on
 * the timer thread.
 */
package com.garsanex.android.vegas.dialogs;

import java.util.TimerTask;

import org.cocos2d.g.c;

final class PollTask extends TimerTask {
   
   final BuildingDialog dialog;
   
   PollTask(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void run() {
      c.h().e().post(new PollRunnable(this));
   }

}
