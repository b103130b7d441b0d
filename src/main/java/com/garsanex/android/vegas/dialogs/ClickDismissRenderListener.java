package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ClickDismissRenderListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   ClickDismissRenderListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(View v) {
      // Dismiss first, then queue a callback that calls BuildingDialog.onSpeedup1 outside this click
      // handler.
      dialog.dialog.dismiss();
      org.cocos2d.h.o.a().a(new ClickDismissRenderCallback(this));
   }

}
