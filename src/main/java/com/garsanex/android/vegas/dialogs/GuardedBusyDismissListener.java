/*
 * Click handler that acts only while initialized is false. It clears the dialog's first-open
 * state, dismisses the dialog and queues GuardedBusyDismissRunnable to call onStore.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class GuardedBusyDismissListener implements View.OnClickListener {
   
   final BuildingDialog dialog;
   
   GuardedBusyDismissListener(final BuildingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      if (!dialog.initialized) {
         // Setting the flag first makes repeat clicks no-ops until something such as
         // ClearBusyCallback resets it.
         dialog.initialized = true;
         // clearFirstOpen runs synchronously, before dismissal and before onStore is queued.
         BuildingDialog.clearFirstOpen(dialog);
         dialog.dialog.dismiss();
         c.h().e().a(new GuardedBusyDismissRunnable(this));
      }
   }

}
