/*
 * Halloween event. State 0 hides the matching manager record from display and turns the game's
 * Halloween flag on, while states 1 and 2 turn the flag off. Its action opens HalloweenDialog with
 * the id given at construction, and a cancel does nothing.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.halloween.HalloweenDialog;

import java.util.HashMap;

public final class HalloweenEvent extends EventBase
        implements EventBehaviour, CancelCallback {
    private int eventId5;

    public HalloweenEvent(int paramInt, HashMap paramHashMap) {
        super(paramInt, paramHashMap);
        this.eventId5 = paramInt;
    }

    @Override
    public final void onStateChanged(int paramInt) {
        if (paramInt == 0) {
            EventInfo localEventInfo = this.manager.getEventById(this.eventId);
            // The record may be missing from the manager; in that case only the flag is set.
            if (localEventInfo != null)
                localEventInfo.setDisplayable(false);
            GameState.getInstance().setHalloweenEvent(true);
        } else if ((paramInt == 1) || (paramInt == 2)) {
            GameState.getInstance().setHalloweenEvent(false);
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_halloween.png";
    }

    @Override
    public final void onAction() {
        HalloweenDialog.show(this.eventId5);
    }

    @Override
    public final void onCancelled() {
    }
}
