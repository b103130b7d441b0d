package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class DismissPostListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   DismissPostListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(final View v) {
      // There is no guard flag here, so each click dismisses the dialog and queues another
      // confirmCancel.
      dialog.dialog.dismiss();
      c.h().e().a(new DismissPostRunnable(this));
   }

}
