/*
 * Key listener for an AchievementDialog that returns true only for the search key, consuming it;
 * every other key keeps the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener implements DialogInterface.OnKeyListener {
   
   final AchievementDialog dialog;
   
   MenuKeyListener(final AchievementDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return (keyCode == KeyEvent.KEYCODE_SEARCH);
   }

}
