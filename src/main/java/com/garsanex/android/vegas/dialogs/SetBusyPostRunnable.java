package com.garsanex.android.vegas.dialogs;

final class SetBusyPostRunnable implements Runnable {
   
   final SetBusyPostListener clickListener;
   
   SetBusyPostRunnable(SetBusyPostListener clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * Forwards the listener's dialog to confirmDestroy from the queue.
    */
   @Override
   public final void run() {
      BuildingDialog.confirmDestroy(clickListener.dialog);
   }

}
