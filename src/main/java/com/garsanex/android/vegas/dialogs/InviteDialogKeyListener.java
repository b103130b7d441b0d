/*
 * Key listener for the invite dialog that returns true for the search key, consuming it, and false
 * for all other keys, which keep default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class InviteDialogKeyListener implements DialogInterface.OnKeyListener {
   
   final InviteFriendDialog dialog;
   
   InviteDialogKeyListener(InviteFriendDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_SEARCH) {
         return true;
      }
      return false;
   }

}
