/*
 * When the upload reports success, passes an UploadedDialogRunnable to c.h().e().a to show the
 * uploaded message.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.social.TwitterCallback;

import org.cocos2d.g.c;

final class ScreenshotUploadCallback implements TwitterCallback {
   final GameState owner;

   ScreenshotUploadCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess() {
      c.h().e().a(new UploadedDialogRunnable(this));
   }
}
