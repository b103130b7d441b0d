/*
 * Event whose image and click handling depend on the windowType param; state changes do nothing.
 */
package com.garsanex.android.vegas.events;

import android.util.Log;

import java.util.HashMap;

public final class WindowTypeEvent extends EventBase implements EventBehaviour {
    public WindowTypeEvent(int i, HashMap hashMap) {
        super(i, hashMap);
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final String getImageName() {
        // E.g. windowType xmas gives events/event_xmas.png.
        return String.format("events/event_%s.png", new Object[]{(String) this.params.get("windowType")});
    }

    @Override
    public final void onAction() {
        String str = (String) this.params.get("windowType");
        // Only logs an error for types other than haloween, thanksgiving_day and xmas; the
        // accepted types trigger nothing further.
        if (!(str.equals("haloween") || str.equals("thanksgiving_day") || str.equals("xmas"))) {
            Log.e("Wrong windowType", str);
        }
    }
}
