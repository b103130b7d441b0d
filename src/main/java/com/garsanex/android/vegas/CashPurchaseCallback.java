/*
 * Responds to a cancel notification by opening the cash purchase dialog through PurchaseDialog.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;

final class CashPurchaseCallback implements CancelCallback {
   @Override
   public final void onCancelled() {
      PurchaseDialog.showCashPurchase();
   }
}
