/*
 * Observer for ActionPlaceCancel installed by startTutorial. Each notification reposts
 * NotifyTutorialStepChanged with the tutorial's current step, the same message that showStepDialog
 * posts.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;

final class TutorialPlaceListener extends MessageBox {
    final TutorialManager tutorial;
    TutorialPlaceListener(TutorialManager paramTutorialManager, String message)
    {
        super (message);
        this.tutorial = paramTutorialManager;
    }

    @Override
    public void onNotification(Object paramObject1, Object paramObject2)
    {
        EventManager.getInstance().postNotification("NotifyTutorialStepChanged", null, tutorial.step);
    }
}
