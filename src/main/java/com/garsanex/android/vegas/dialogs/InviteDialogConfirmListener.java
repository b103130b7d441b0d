/*
 * Listener for the purchase button: it runs the caller-supplied click listener, if there is one,
 * and then dismisses the invite dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class InviteDialogConfirmListener implements View.OnClickListener {
   
   final InviteFriendDialog dialog;
   private final View.OnClickListener   cancelOnClickListener;
   
   InviteDialogConfirmListener(InviteFriendDialog dialog, View.OnClickListener cancelOnClickListener) {
      this.dialog = dialog;
      this.cancelOnClickListener = cancelOnClickListener;
   }

   @Override
   public final void onClick(View v) {
      // A null listener is allowed; show() passes null, so the button then only dismisses.
      if (cancelOnClickListener != null) {
         cancelOnClickListener.onClick(v);
      }
      dialog.dialog.dismiss();
   }

}
