package com.garsanex.android.vegas.dialogs;

final class DismissPostRunnable implements Runnable {
   
   final DismissPostListener clickListener;
   
   DismissPostRunnable(DismissPostListener clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * Forwards the listener's dialog to confirmCancel from the queue.
    */
   @Override
   public final void run() {
      BuildingDialog.confirmCancel(clickListener.dialog);
   }

}
