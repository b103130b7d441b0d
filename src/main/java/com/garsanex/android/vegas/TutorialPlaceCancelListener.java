/*
 * Observer for ActionPlaceCancel installed by setStep. On each notification it reposts
 * NotifyTutorialStepChanged with the tutorial's step as read at that moment, not when the listener
 * was created.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;

final class TutorialPlaceCancelListener extends MessageBox {
	final TutorialManager tutorial;
    TutorialPlaceCancelListener(TutorialManager paramTutorialManager, String message)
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
