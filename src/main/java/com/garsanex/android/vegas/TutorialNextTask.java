/*
 * Runnable queued by TutorialNextCallback that calls advanceStep on the callback's tutorial
 * manager.
 */
package com.garsanex.android.vegas;

final class TutorialNextTask implements Runnable {
    
    final TutorialNextCallback callback;
    
    TutorialNextTask(TutorialNextCallback paramTutorialNextCallback)
    {
        this.callback = paramTutorialNextCallback;
    }
    @Override
    public void run()
    {
         callback.tutorial.advanceStep();
    }
}
