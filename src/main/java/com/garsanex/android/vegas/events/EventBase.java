/*
 * Shared base for event behaviours that holds the event id, its parameter map and the event
 * manager taken from GameState at construction. Subclasses end themselves through deactivate,
 * which dismisses the event by id. confirmIgnore shows a yes/no warning whose yes button gets an
 * IgnoreWarningCallback bound to this event.
 */
package com.garsanex.android.vegas.events;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import java.util.HashMap;

public class EventBase {
    protected int eventId;
    protected HashMap params;
    /**
     * Captured once in the constructor, so GameState's event manager must exist before any
     * behaviour is created.
     */
    protected EventManager manager;

    public EventBase(int i, HashMap hashMap) {
        this.eventId = i;
        this.params = hashMap;
        this.manager = GameState.getInstance().getEvents();
    }

    public final void deactivate() {
        this.manager.dismissEvent(this.eventId);
    }

    public final void activate() {
        this.manager.decrementCounter(this.eventId);
    }

    public final void confirmIgnore() {
        org.cocos2d.g.c.h();
        Activity activity = org.cocos2d.g.c.b();
        String string = activity.getString(R.string.ignoreEventWarning1);
        String string2 = activity.getString(R.string.buttonYesText);
        String string3 = activity.getString(R.string.buttonNoText);
        // The yes button carries IgnoreWarningCallback; the no button passes null.
        AlertDialog2.showDualAlert(activity.getString(R.string.warningTitleText), string, string2, new IgnoreWarningCallback(this), string3, null);
    }

    static void ignoreEvent(EventBase event) {
        GameState.getInstance().getEvents().dismissEvent(event.eventId);
    }
}
