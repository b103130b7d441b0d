/*
 * Callback given to the not-enough-money alert. Its onCancelled opens the cash purchase through
 * PurchaseDialog.showCashPurchase and does not touch the stored dialog.
 */
package com.garsanex.android.vegas.dialogs;

final class ResourcesDiscountDepositCallback implements CancelCallback {

   final ResourcesDiscountDialog dialog;

   ResourcesDiscountDepositCallback(ResourcesDiscountDialog discountDialog) {
      dialog = discountDialog;
   }

   @Override
   public void onCancelled() {
      PurchaseDialog.showCashPurchase();
   }
}
