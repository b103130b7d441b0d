/*
 * On a notification, marks the owner as awaiting a request and posts a DelayedDataRunnable
 * carrying the data, with a 1000 ms delay.
 */
package com.garsanex.android.vegas;

import org.cocos2d.g.c;

import com.garsanex.android.common.MessageBox;

final class DelayedDataCallback extends MessageBox {
   final GameState owner;

   DelayedDataCallback(GameState owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      // The flag is set before posting, so it is already true during the delay.
      this.owner.awaitingRequest = true;
      c.h().e().postDelayed(new DelayedDataRunnable(this, data), 1000L);
   }
}
