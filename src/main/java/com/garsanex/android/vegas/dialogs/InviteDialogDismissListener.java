/*
 * Dismiss handler that runs the caller's second listener, if any, with a null view, then clears
 * InviteFriendDialog.pending and drops the dialog reference.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.View;

final class InviteDialogDismissListener implements DialogInterface.OnDismissListener {
   
   final InviteFriendDialog dialog;
   private final View.OnClickListener   listener2;
   
   InviteDialogDismissListener(InviteFriendDialog dialog, View.OnClickListener listener2) {
      this.dialog = dialog;
      this.listener2 = listener2;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      if (listener2 != null) {
         listener2.onClick(null);
      }
      // Without this reset, every later show() or showWithListeners() request would be ignored.
      InviteFriendDialog.pending = false;
      this.dialog.dialog = null;
   }

}
