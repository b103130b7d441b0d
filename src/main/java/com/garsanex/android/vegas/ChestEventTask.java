/*
 * Timer task that shows a chest congratulations window with rewards, built from the texts and
 * numbers captured at construction.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CongratulationsWindow;

import java.util.TimerTask;

final class ChestEventTask extends TimerTask {
   final GameState owner;
   private final String header;
   private final String caption;
   private final String body;
   private final int count1;
   private final int count2;
   private final int param1;
   private final int param2;

   ChestEventTask(GameState owner, String header, String caption, String body, int count1, int count2, int param1, int param2) {
      this.owner = owner;
      this.header = header;
      this.caption = caption;
      this.body = body;
      this.count1 = count1;
      this.count2 = count2;
      this.param1 = param1;
      this.param2 = param2;
   }

   @Override
   public final void run() {
      // Nothing is recomputed when the task runs. All values are the final copies taken in the
      // constructor; the label "Chest", the two zeros and true are fixed.
      CongratulationsWindow.showCongratulationsWithRewards("Chest", this.header, this.caption, this.body, 0, this.count1, this.count2, 0, true, this.param1, this.param2);
   }
}
