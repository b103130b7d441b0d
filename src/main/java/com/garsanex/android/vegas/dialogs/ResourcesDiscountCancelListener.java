/*
 * Click listener for the cancel button of ResourcesDiscountDialog. close() stops the countdown,
 * plays the click sound, clears the active flag and dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ResourcesDiscountCancelListener implements View.OnClickListener {

   final ResourcesDiscountDialog dialog;

   ResourcesDiscountCancelListener(ResourcesDiscountDialog discountDialog) {
      dialog = discountDialog;
   }

   @Override
   public final void onClick(View view) {
      dialog.close();
   }
}
