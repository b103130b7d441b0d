/*
 * Posted task that builds an InviteFriendDialog with the purchase row shown, passing the stored
 * increment and both caller listeners on unchanged.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class InviteDialogShowWithListenersTask implements Runnable {
   
   /**
    * Fixed to true by the constructor and passed as firstButton, so this task always shows the
    * purchase row.
    */
   private final boolean pending;
   private final int   increment;
   private final View.OnClickListener   cancelOnClickListener;
   private final View.OnClickListener   listener2;
   
   InviteDialogShowWithListenersTask(int increment, View.OnClickListener cancelOnClickListener, View.OnClickListener listener2) {
      pending = true;
      this.increment = increment;
      this.cancelOnClickListener = cancelOnClickListener;
      this.listener2 = listener2;
   }

   @Override
   public final void run() {
      new InviteFriendDialog(pending, increment, cancelOnClickListener, listener2);
   }

}
