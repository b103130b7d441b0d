package com.garsanex.android.vegas.dialogs;

import javax.microedition.khronos.opengles.GL10;

final class ClickDismissRenderCallback implements org.cocos2d.h.r {
   
   final ClickDismissRenderListener clickListener;
   
   ClickDismissRenderCallback(final ClickDismissRenderListener clickListener) {
      this.clickListener = clickListener;
   }
   
   /**
    * Receives the GL10 handle, which goes unused, and passes the listener's dialog on to onSpeedup1.
    */
   @Override
   public final void a(GL10 gl) {
      BuildingDialog.onSpeedup1(clickListener.dialog);
   }

}
