/*
 * On cancel, starts an action refill purchase on the GameState singleton.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class ShowDialogCallback implements CancelCallback {
   @Override
   public final void onCancelled() {
      GameState.getInstance().buyActionRefill();
   }
}
