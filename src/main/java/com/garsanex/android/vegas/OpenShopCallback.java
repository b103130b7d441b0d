/*
 * On cancel, shows HUD tab 8 through the shop controller, passing true.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class OpenShopCallback implements CancelCallback {
   @Override
   public final void onCancelled() {
      ShopController.getInstance().getHud().showTab(8, true);
   }
}
