/*
 * Click handler for a BuildingDialog that plays the mouse-click sound and then cancels the wrapped
 * Android dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CancelClickListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   CancelClickListener(BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      SoundManager.playSound(R.raw.mouse_click);
      // cancel() rather than dismiss(), so a cancel listener set on that dialog runs before it is
      // dismissed.
      dialog.dialog.cancel();
   }
}
