/*
 * Click handler that closes its InviteFriendDialog through closeDialog, which plays the click
 * sound and then dismisses it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
   
   final InviteFriendDialog dialog;

   CloseButtonListener(InviteFriendDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      dialog.closeDialog();
   }

}
