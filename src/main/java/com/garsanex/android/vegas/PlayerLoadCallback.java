/*
 * Handles the result of loading another player's profile. A profile that passes
 * GameState.checkVersion goes to PlayerLoadRunnable. A profile that fails the check clears
 * friendChangePending and reloads the game. An error clears the flag and logs.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.HashMap;

import com.garsanex.android.common.social.ResultCallback;
import org.cocos2d.c.d;
import org.cocos2d.g.c;

final class PlayerLoadCallback implements ResultCallback {
   final GameState owner;
   private final String profileKey;

   PlayerLoadCallback(GameState owner, String profileKey) {
      this.owner = owner;
      this.profileKey = profileKey;
   }

   @Override
   public final void onSuccess(Object result) {
      HashMap profile = (HashMap)result;
      if(profile != null) {
         if(GameState.checkVersion(profile)) {
            // Returns early because PlayerLoadRunnable makes the d.b().a(true) call itself, after
            // onCloudLoaded.
            c.h().e().a(new PlayerLoadRunnable(this, this.profileKey, profile));
            return;
         }

         this.owner.friendChangePending = false;
         GameState.reloadGame(this.owner);
      }

      // Reached for a null profile or after a failed version check.
      d.b().a(true);
   }

   @Override
   public final void onError() {
      this.owner.friendChangePending = false;
      d.b().a(true);
      Log.v("Game", "goto player failed");
   }
}
