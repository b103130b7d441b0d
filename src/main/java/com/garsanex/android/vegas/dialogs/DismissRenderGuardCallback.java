package com.garsanex.android.vegas.dialogs;

import javax.microedition.khronos.opengles.GL10;

import com.garsanex.android.vegas.TutorialManager;

final class DismissRenderGuardCallback implements org.cocos2d.h.r {
   
   final DismissRenderGuardListener listener;
   
   DismissRenderGuardCallback(final DismissRenderGuardListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(GL10 gl) {
      BuildingDialog.onUpgrade(listener.dialog);
      // The tutorial highlight is hidden only while the tutorial is unfinished, and only after
      // onUpgrade has run.
      if (!TutorialManager.getInstance().isFinished()) {
         TutorialManager.getInstance().getHighlight().e(false);
      }
   }
}
