package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class SetBusyPostListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   SetBusyPostListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(final View v) {
      // This listener never tests the flag and never dismisses the dialog, so every click queues
      // confirmDestroy.
      dialog.initialized = true;
      c.h().e().a(new SetBusyPostRunnable(this));
   }

}
