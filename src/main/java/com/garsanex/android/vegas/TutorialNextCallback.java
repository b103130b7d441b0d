/*
 * Callback given to the welcome dialog of step 0; when it fires, it queues a TutorialNextTask on
 * c.h().e(), so advanceStep runs later.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

import org.cocos2d.g.c;

final class TutorialNextCallback implements CancelCallback {
   
    final TutorialManager tutorial;
    TutorialNextCallback(TutorialManager paramTutorialManager)
    {
        this.tutorial = paramTutorialManager;
    }
    @Override
    public void onCancelled()
    {
        c.h().e().a(new TutorialNextTask(this));
    }
}
