/*
 * DialogAction whose perform() dismisses the Android dialog wrapped by its BuildingDialog, playing
 * no sound.
 */
package com.garsanex.android.vegas.dialogs;

final class DialogDismissAction implements DialogAction {
   
   final BuildingDialog dialog;
   
   DialogDismissAction(BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void perform() {
      dialog.dialog.dismiss();
   }

}
