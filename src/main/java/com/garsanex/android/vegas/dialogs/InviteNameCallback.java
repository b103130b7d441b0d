/*
 * Receives the name typed into the friend-name input. A non-empty value goes to the social layer's
 * addFriend, and a null or empty value shows an error alert instead.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.res.Resources;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class InviteNameCallback implements TextInputCallback {
   
   final InviteFriendDialog dialog;
   
   InviteNameCallback(InviteFriendDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onConfirm(String value) {
      // Null is tested before length, so a null value cannot throw and takes the alert branch.
      if (value != null && value.length() != 0) {
         GameState.getInstance().getSocial().addFriend(value);
      } else {
         Resources res = c.h().b().getResources();
         AlertDialog2.showAlert(res.getString(R.string.error),
               res.getString(R.string.soc_E_emptyNameText),
               res.getString(R.string.buttonCloseText),
               null);
      }
   }

   /**
    * Cancelling or dismissing the input does nothing, and neither does the alert close.
    */
   @Override
   public final void onCancel() {
      // nop
   }

   @Override
   public final void onDismiss() {
      // nop
   }
}
