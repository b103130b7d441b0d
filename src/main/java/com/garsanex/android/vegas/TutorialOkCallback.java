/*
 * Callback given to each numbered tutorial text dialog; when it fires, it queues a TutorialOkTask
 * on c.h().e(), so advanceStep runs later.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.CancelCallback;

import org.cocos2d.g.c;

final class TutorialOkCallback implements CancelCallback {
    final TutorialManager tutorial;

    TutorialOkCallback(TutorialManager paramTutorialManager)
    {
        this.tutorial = paramTutorialManager;
    }
    
    @Override
    public void  onCancelled()
    {
        c.h().e().a(new TutorialOkTask(this));
    }
}
