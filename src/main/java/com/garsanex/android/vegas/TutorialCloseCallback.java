/*
 * When the tutorial road-failure dialog is cancelled, hands a TutorialCloseRunnable to c.h().e().a
 * instead of advancing the tutorial at once.
 */
package com.garsanex.android.vegas;

import org.cocos2d.g.c;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class TutorialCloseCallback implements CancelCallback {
   final GameBuildingController owner;

   TutorialCloseCallback(GameBuildingController owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancelled() {
      c.h().e().a(new TutorialCloseRunnable(this));
   }
}
