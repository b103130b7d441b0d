/*
 * Runnable that constructs a BuildingDialog for its stored Building when run, so creation can be
 * posted to a queue and done later.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.Building;

final class DialogCreateTask implements Runnable {
   
   private final Building host;
   
   DialogCreateTask(final Building host) {
      this.host = host;
   }
   
   @Override
   public final void run() {
      new BuildingDialog(host);
   }

}
