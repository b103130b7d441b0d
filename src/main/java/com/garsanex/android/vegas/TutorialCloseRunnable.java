/*
 * Its run calls GameBuildingController.resetTools, which advances TutorialManager by one step.
 */
package com.garsanex.android.vegas;

final class TutorialCloseRunnable implements Runnable {
   final TutorialCloseCallback callback;

   TutorialCloseRunnable(TutorialCloseCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      GameBuildingController.resetTools();
   }
}
