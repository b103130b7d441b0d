/*
 * Runnable queued by advanceStep at step 26 that calls e(true) on the tutorial's highlight and
 * then drops the reference.
 */
package com.garsanex.android.vegas;

final class TutorialFinishTask implements Runnable {
    
    final TutorialManager tutorial;
    TutorialFinishTask(TutorialManager tutorial)
    {
        this.tutorial = tutorial;
    }
    @Override
    public void run()
    {
         tutorial.highlight.e(true);
         tutorial.highlight = null;
      
    }
}
