/*
 * Handles a screenshot capture. A captured bitmap opens ScreenshotDialog with the screenshot query
 * title and message strings. An empty result shows an error alert with a close button instead.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garsanex.android.vegas.graphics.BitmapCallback;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.ScreenshotDialog;

import org.cocos2d.g.c;

final class ScreenshotCallback implements BitmapCallback {
   final GameState owner;

   ScreenshotCallback(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void onCaptured(Bitmap bitmap) {
      // At tutorial step 24 a successful capture also advances the tutorial, before the dialog
      // opens.
      if(TutorialManager.getInstance().getStep() == 24) {
         TutorialManager.getInstance().advanceStep();
      }

      c.h();
      String title = c.b().getString(R.string.screenshotQueryTitleText);
      c.h();
      String message = c.b().getString(R.string.screenshotQueryMessageTextAllNetworks);
      // The message text used is the variant for all networks.
      ScreenshotDialog.show(title, message, bitmap);
   }

   @Override
   public final void onEmpty() {
      c.h();
      Activity activity = c.b();
      String title = activity.getString(R.string.error);
      String message = activity.getString(R.string.screenshotError);
      String closeText = activity.getString(R.string.buttonCloseText);
      AlertDialog2.showAlert(title, message, closeText, null);
   }
}
