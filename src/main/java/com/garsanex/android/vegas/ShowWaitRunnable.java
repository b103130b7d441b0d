/*
 * Posted by SaveRunnable with a delay; shows the owner's wait dialog with the localized
 * pleaseWaitText string and no data.
 */
package com.garsanex.android.vegas;

import org.cocos2d.g.c;

final class ShowWaitRunnable implements Runnable {
   final SaveRunnable saveRunnable;

   ShowWaitRunnable(SaveRunnable saveRunnable) {
      this.saveRunnable = saveRunnable;
   }

   @Override
   public final void run() {
      c.h();
      String text = c.b().getResources().getString(R.string.pleaseWaitText);
      GameState.showWaitDialog(this.saveRunnable.owner, text, null);
   }
}
