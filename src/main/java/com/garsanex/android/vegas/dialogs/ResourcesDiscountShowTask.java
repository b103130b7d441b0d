/*
 * Runnable posted by ResourcesDiscountDialog.show. It builds the dialog only when none is active,
 * so a show request made while one is open is dropped.
 */
package com.garsanex.android.vegas.dialogs;

import java.util.HashMap;

final class ResourcesDiscountShowTask implements Runnable {

   private final HashMap map;

   ResourcesDiscountShowTask(HashMap hashmap) {
      map = hashmap;
   }

   @Override
   public void run() {
      if (!ResourcesDiscountDialog.isActive()) {
         new ResourcesDiscountDialog(map);
      }
   }
}
