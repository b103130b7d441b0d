package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class DismissRender2Listener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   DismissRender2Listener(BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      // Dismiss now, then queue the callback that reaches onSpeedupInstant.
      dialog.dialog.dismiss();
      org.cocos2d.h.o.a().a(new DismissRender2Callback(this));
   }

}
