/*
 * Queued callback that ignores its GL10 handle. It calls BuildingDialog.onRepair for the
 * listener's dialog. Afterwards it hides the tutorial highlight, but only while the tutorial is
 * unfinished.
 */
package com.garsanex.android.vegas.dialogs;

import javax.microedition.khronos.opengles.GL10;

import com.garsanex.android.vegas.TutorialManager;

final class DismissRenderCallback implements org.cocos2d.h.r {
   
   final DismissRenderListener listener;
   
   DismissRenderCallback(final DismissRenderListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(GL10 gl) {
      BuildingDialog.onRepair(listener.dialog);
      if (!TutorialManager.getInstance().isFinished()) {
         TutorialManager.getInstance().getHighlight().e(false);
      }
   }
}
