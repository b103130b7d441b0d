/*
 * Click handler for the referral-code button. It dismisses the invite dialog, then opens
 * ReferralCodeDialog at once if the player is registered. Otherwise it shows RegistrationDialog,
 * whose completion callback opens it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class CodeButtonListener implements View.OnClickListener {
   
   final InviteFriendDialog dialog;
   
   CodeButtonListener(InviteFriendDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      dialog.dialog.dismiss();
      if (GameState.getInstance().getSocial().isRegistered()) {
         ReferralCodeDialog.show();
      } else {
         RegistrationDialog.show(new CodeLoginCallback(this));
      }
   }
}
