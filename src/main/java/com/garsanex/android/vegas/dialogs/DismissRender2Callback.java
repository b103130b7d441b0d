package com.garsanex.android.vegas.dialogs;

import javax.microedition.khronos.opengles.GL10;

final class DismissRender2Callback implements org.cocos2d.h.r {
   
   final DismissRender2Listener listener;
   
   DismissRender2Callback(final DismissRender2Listener listener) {
      this.listener = listener;
   }

   /**
    * Receives the GL10 handle, which goes unused, and passes the listener's dialog on to
    * onSpeedupInstant.
    */
   @Override
   public final void a(GL10 gl) {
      BuildingDialog.onSpeedupInstant(listener.dialog);
   }

}
