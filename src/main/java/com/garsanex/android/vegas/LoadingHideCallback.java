/*
 * Responds to a cancel notification by opening the gold purchase dialog through PurchaseDialog.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;

final class LoadingHideCallback implements CancelCallback {
   @Override
   public final void onCancelled() {
      PurchaseDialog.showGoldPurchase();
   }
}
