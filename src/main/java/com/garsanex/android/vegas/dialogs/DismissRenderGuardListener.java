/*
 * Click handler that dismisses the BuildingDialog on every click. It queues
 * DismissRenderGuardCallback only while initialized is false, then sets the flag, so later clicks
 * queue nothing until it is reset.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class DismissRenderGuardListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   DismissRenderGuardListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(final View v) {
      dialog.dialog.dismiss();
      if (!dialog.initialized) {
         dialog.initialized = true;
         org.cocos2d.h.o.a().a(new DismissRenderGuardCallback(this));
      }
   }

}
