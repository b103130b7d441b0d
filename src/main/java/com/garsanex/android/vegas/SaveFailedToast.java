/*
 * Shows a long toast saying the game save failed and suggesting that internal memory may be low.
 */
package com.garsanex.android.vegas;

import android.widget.Toast;

import org.cocos2d.g.c;

final class SaveFailedToast implements Runnable {
   final GameState owner;

   SaveFailedToast(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      Toast.makeText(c.a, "Game save failed. Maybe you have not enough internal memory?", Toast.LENGTH_LONG).show();
   }
}
