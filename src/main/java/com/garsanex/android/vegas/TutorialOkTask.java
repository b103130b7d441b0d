/*
 * Runnable queued by TutorialOkCallback that moves the tutorial on by one step through advanceStep
 * on the callback's manager.
 */
package com.garsanex.android.vegas;

final class TutorialOkTask implements Runnable {
        final TutorialOkCallback callback;
    
        TutorialOkTask(TutorialOkCallback paramTutorialOkCallback)
        {
            this.callback = paramTutorialOkCallback;
        }
        
        @Override
        public void run()
        {
            callback.tutorial.advanceStep();
        }
}
