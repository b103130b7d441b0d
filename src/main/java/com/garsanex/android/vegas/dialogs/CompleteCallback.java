package com.garsanex.android.vegas.dialogs;

final class CompleteCallback implements CancelCallback {
   
   final BuildingDialog dialog;
   
   CompleteCallback(final BuildingDialog dialog) {
      this.dialog = dialog;
   }

   /**
    * A cancellation is routed to dismissAndQueue with the dialog captured here.
    */
   @Override
   public final void onCancelled() {
      BuildingDialog.dismissAndQueue(dialog);
   }

}
