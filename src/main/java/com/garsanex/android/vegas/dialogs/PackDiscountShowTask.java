/*
 * Runnable posted by PackDiscountDialog.show. It builds the pack dialog from the stored params and
 * ignore listener, and the constructor shows the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import java.util.HashMap;

final class PackDiscountShowTask implements Runnable {

   private final HashMap map;
   private final View.OnClickListener listener;

   PackDiscountShowTask(HashMap hashmap, View.OnClickListener onIgnoreListener) {
      map = hashmap;
      listener = onIgnoreListener;
   }

   @Override
   public void run() {
      // No active check is made here, so each run opens a new dialog.
      new PackDiscountDialog(map, (listener));
   }
}
