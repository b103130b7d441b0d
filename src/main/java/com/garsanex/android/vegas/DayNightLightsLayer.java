/*
 * Shows its contents only at night. It registers itself in the cache, passes the negated day flag
 * to d at construction, then adds a listener to the notification centre. After construction, only
 * the listener's callback passes new values to d.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.graphics.NodeCache;
import com.garsanex.android.vegas.platform.Registry;

import java.util.HashMap;

/**
 * Map layer that holds the light sprites of buildings and lanterns, cached under "light_layer".
 * It is shown only at night and follows "NotificationDaytimeChanged".
 */
public final class DayNightLightsLayer extends org.cocos2d.g.i {
    private MessageBox daytimeListener;

    public DayNightLightsLayer() {
        Registry.getCache().put("light_layer", new NodeCache(this));
        d(!GameState.getInstance().isDaytime());
        daytimeListener = new DaytimeListener(this, "NotificationDaytimeChanged");
        EventManager.getInstance().addObserver(daytimeListener);
    }

    static final class DaytimeListener extends MessageBox {
        final DayNightLightsLayer owner;

        DaytimeListener(DayNightLightsLayer owner, String name) {
            super(name);
            this.owner = owner;
        }

        @Override
        public final void onNotification(Object sender, Object data) {
            // data must be a HashMap holding a Boolean under isDayNow, as GameState.postDaytime
            // builds it. A map without that key fails on unboxing.
            boolean isDayNow = (Boolean) ((HashMap) data).get("isDayNow");
            owner.d(!isDayNow);
        }
    }
}
