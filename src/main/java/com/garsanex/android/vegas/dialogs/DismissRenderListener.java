/*
 * Click handler that dismisses the BuildingDialog and queues DismissRenderCallback, which runs
 * onRepair later; with no guard, each click queues another.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class DismissRenderListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   DismissRenderListener(BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      dialog.dialog.dismiss();
      org.cocos2d.h.o.a().a(new DismissRenderCallback(this));
   }

}
