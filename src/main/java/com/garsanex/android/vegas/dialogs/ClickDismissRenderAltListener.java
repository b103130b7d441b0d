package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ClickDismissRenderAltListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   ClickDismissRenderAltListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(View v) {
      // Same order as the plain listener: dismiss now, and queue the callback that reaches
      // onSpeedup5.
      dialog.dialog.dismiss();
      org.cocos2d.h.o.a().a(new ClickDismissRenderAltCallback(this));
   }

}
