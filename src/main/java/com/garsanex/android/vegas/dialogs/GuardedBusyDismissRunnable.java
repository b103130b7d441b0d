package com.garsanex.android.vegas.dialogs;

final class GuardedBusyDismissRunnable implements Runnable {
   
   final GuardedBusyDismissListener clickListener;
   
   GuardedBusyDismissRunnable(final GuardedBusyDismissListener clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * Runs from the queue and hands the listener's dialog to onStore.
    */
   @Override
   public final void run() {
      BuildingDialog.onStore(clickListener.dialog);
   }

}
