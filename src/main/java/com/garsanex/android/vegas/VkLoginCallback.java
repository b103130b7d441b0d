/*
 * Completes a login once a token arrives. A token that the VkLogin session accepts triggers
 * VkLogin.loginWithOptions with the stored user details, and GameState is then told that
 * registration finished.
 */
package com.garsanex.android.vegas;

import android.graphics.Bitmap;
import android.util.Log;

import com.garsanex.android.vegas.social.VkLogin;

final class VkLoginCallback implements com.vk.api.VkListener {
   final GameState owner;
   private final String firstName;
   private final String lastName;
   private final String userId;
   private final Bitmap photo;
   private final boolean forceLogin;
   /**
    * Set on the first onSuccess, so every later success call is ignored, even when the first token
    * was null or rejected.
    */
   private boolean done;

   VkLoginCallback(GameState owner, String firstName, String lastName, String userId, Bitmap photo, boolean forceLogin) {
      this.owner = owner;
      this.firstName = firstName;
      this.lastName = lastName;
      this.userId = userId;
      this.photo = photo;
      this.forceLogin = forceLogin;
      this.done = false;
   }

   @Override
   public final void onFailure() {
   }

   @Override
   public final void onSuccess(String token) {
      if(!this.done) {
         this.done = true;
         if(token != null && VkLogin.getVkSession().parseLoginResponse(token)) {
            Log.v("VK", "Success: logged in");
            // First and last name are joined with a newline into a single string.
            VkLogin.loginWithOptions(this.firstName + "\n" + this.lastName, this.userId, this.photo, this.forceLogin, true);
            GameState.getInstance().onVkRegistered();
         }
      }

   }
}
