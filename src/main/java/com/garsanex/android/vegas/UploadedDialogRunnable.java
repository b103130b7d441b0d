/*
 * Shows an info alert saying the screenshot was uploaded, using the infoTitleText,
 * screenshotUploadedTextTw and buttonOkText strings.
 */
package com.garsanex.android.vegas;

import android.app.Activity;

import com.garsanex.android.vegas.dialogs.AlertDialog2;

import org.cocos2d.g.c;

final class UploadedDialogRunnable implements Runnable {
   final ScreenshotUploadCallback callback;

   UploadedDialogRunnable(ScreenshotUploadCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      c.h();
      Activity activity = c.b();
      String title = activity.getString(R.string.infoTitleText);
      String okText = activity.getString(R.string.buttonOkText);
      String message = activity.getString(R.string.screenshotUploadedTextTw);
      // The arguments go in the order title, message, button text, which differs from the order
      // the strings are read above.
      AlertDialog2.showAlert(title, message, okText, null);
   }
}
