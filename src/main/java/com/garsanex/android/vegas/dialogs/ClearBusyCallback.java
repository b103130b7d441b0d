/*
 * Cancel callback that sets the BuildingDialog's initialized flag back to false, so listeners
 * guarded by that flag act again.
 */
package com.garsanex.android.vegas.dialogs;

final class ClearBusyCallback implements CancelCallback {
   
   final BuildingDialog dialog;
   
   ClearBusyCallback(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onCancelled() {
      dialog.initialized = false;
   }

}
