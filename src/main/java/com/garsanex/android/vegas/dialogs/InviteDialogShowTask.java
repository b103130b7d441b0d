/*
 * Posted task that builds an InviteFriendDialog with the purchase row hidden, an increment of zero
 * and no listeners.
 */
package com.garsanex.android.vegas.dialogs;

final class InviteDialogShowTask implements Runnable {
   
   private final boolean flag;
   
   InviteDialogShowTask() {
      flag = false;
   }

   @Override
   public final void run() {
      new InviteFriendDialog(flag, 0, null, null);
   }

}
