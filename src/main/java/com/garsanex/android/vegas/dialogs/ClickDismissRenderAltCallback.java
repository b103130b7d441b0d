package com.garsanex.android.vegas.dialogs;

import javax.microedition.khronos.opengles.GL10;

final class ClickDismissRenderAltCallback implements org.cocos2d.h.r {
   
   final ClickDismissRenderAltListener clickListener;
   
   ClickDismissRenderAltCallback(final ClickDismissRenderAltListener clickListener) {
      this.clickListener = clickListener;
   }
   
   /**
    * Receives the GL10 handle, which goes unused, and passes the listener's dialog on to
    * onSpeedup5.
    */
   @Override
   public final void a(GL10 gl) {
      BuildingDialog.onSpeedup5(clickListener.dialog);
   }

}
