/*
 * On any notification, posts a ShowWaitDialogTask built from this callback; the sender and the
 * data are not used.
 */
package com.garsanex.android.vegas;

import org.cocos2d.g.c;

import com.garsanex.android.common.MessageBox;

final class PostedCallback extends MessageBox {
   final GameState owner;

   PostedCallback(GameState owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      c.h().e().post(new ShowWaitDialogTask(this));
   }
}
