/*
 * Delivers a loaded profile and its key to GameState.onCloudLoaded, then makes the same
 * d.b().a(true) call that PlayerLoadCallback makes on its other paths.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;

import org.cocos2d.c.d;

final class PlayerLoadRunnable implements Runnable {
   final PlayerLoadCallback callback;
   private final String profileKey;
   private final HashMap profile;

   PlayerLoadRunnable(PlayerLoadCallback callback, String profileKey, HashMap profile) {
      this.callback = callback;
      this.profileKey = profileKey;
      this.profile = profile;
   }

   @Override
   public final void run() {
      this.callback.owner.onCloudLoaded(this.profileKey, this.profile);
      d.b().a(true);
   }
}
