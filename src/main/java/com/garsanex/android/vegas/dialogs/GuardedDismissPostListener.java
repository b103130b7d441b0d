package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class GuardedDismissPostListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   GuardedDismissPostListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(final View v) {
      // The initialized flag turns repeat clicks into no-ops, so dismissal and onMove
      // happen once until the flag is reset.
      if (!dialog.initialized) {
         dialog.initialized = true;
         dialog.dialog.dismiss();
         c.h().e().a(new GuardedDismissPostRunnable(this));
      }
   }

}
