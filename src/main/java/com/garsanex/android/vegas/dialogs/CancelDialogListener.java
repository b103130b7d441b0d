/*
 * Click handler that cancels the Android dialog held by an AchievementDialog, playing no sound
 * first.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
   
   final AchievementDialog dialog;

   CancelDialogListener(AchievementDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      dialog.dialog.cancel();
   }

}
