/*
 * Queued runnable posted by GuardedDismissPostListener after its guarded click; it passes that
 * listener's dialog to BuildingDialog.onMove.
 */
package com.garsanex.android.vegas.dialogs;

final class GuardedDismissPostRunnable implements Runnable {
   
   final GuardedDismissPostListener clickListener;
   
   GuardedDismissPostRunnable(final GuardedDismissPostListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void run() {
      BuildingDialog.onMove(clickListener.dialog);
   }

}
