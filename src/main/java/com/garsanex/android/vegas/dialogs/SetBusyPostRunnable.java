package com.garsanex.android.vegas.dialogs;

final class SetBusyPostRunnable implements Runnable {
   
   final SetBusyPostListener clickListener;
   
   SetBusyPostRunnable(SetBusyPostListener clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * Forwards the listener's dialog to onSetBusyDismiss from the queue.
    */
   @Override
   public final void run() {
      BuildingDialog.onSetBusyDismiss(clickListener.dialog);
   }

}
