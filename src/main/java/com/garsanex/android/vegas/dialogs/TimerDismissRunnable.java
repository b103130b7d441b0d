package com.garsanex.android.vegas.dialogs;

final class TimerDismissRunnable implements Runnable {
   
   final TimerDismissListener timerListener;
   
   TimerDismissRunnable(final TimerDismissListener timerListener) {
      this.timerListener = timerListener;
   }

   @Override
   public final void run() {
      // resetOpen is static and takes no dialog, so the listener held here goes unused.
      BuildingDialog.resetOpen();
   }

}
