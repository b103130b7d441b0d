/*
 * Dismiss handler for a BuildingDialog. It passes firstOpen to org.cocos2d.c.d.b().a, queues
 * TimerDismissRunnable to call resetOpen, and then cancels the timer.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import java.util.Timer;

import org.cocos2d.g.c;

final class TimerDismissListener implements DialogInterface.OnDismissListener {
   
   final BuildingDialog dialog;
   private final Timer timer;
   
   TimerDismissListener(BuildingDialog dialog, Timer timer) {
      this.dialog = dialog;
      this.timer = timer;
   }

   @Override
   public final void onDismiss(DialogInterface arg0) {
      org.cocos2d.c.d.b().a(dialog.firstOpen);
      c.h().e().a(new TimerDismissRunnable(this));
      // Cancelling stops the timer's future runs; a task it already posted to the queue can still
      // run.
      timer.cancel();
   }

}
