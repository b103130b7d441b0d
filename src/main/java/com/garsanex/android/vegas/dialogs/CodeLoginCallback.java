/*
 * Completion callback used after registration from the code button; it opens ReferralCodeDialog
 * and never reads the stored button listener.
 */
package com.garsanex.android.vegas.dialogs;

final class CodeLoginCallback implements CompletionListener {
   
   final CodeButtonListener buttonListener;
   
   CodeLoginCallback(final CodeButtonListener buttonListener) {
      this.buttonListener = buttonListener;
   }

   @Override
   public final void onCompleted() {
      ReferralCodeDialog.show();
   }

}
