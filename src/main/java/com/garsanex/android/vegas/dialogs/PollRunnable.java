package com.garsanex.android.vegas.dialogs;

final class PollRunnable implements Runnable {
   
   final PollTask task;
   
   PollRunnable(PollTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      // Calls updateInfoText with the task's dialog once for each posted tick.
      BuildingDialog.updateInfoText(task.dialog);
   }

}
