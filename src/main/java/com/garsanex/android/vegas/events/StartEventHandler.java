/*
 * Action startEvent that validates the required fields, fills the optional ones with defaults and
 * leaves creating the event to a StartEventRunnable.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public final class StartEventHandler implements Action {
    @Override
    public final String getActionName() {
        return "startEvent";
    }

    @Override
    public final boolean execute(HashMap hashMap) {
        int parseInt;
        String str;
        int duration;
        try {
            // eventId must be a numeric String and duration an Integer; a missing or mistyped
            // value returns false before anything is queued.
            parseInt = Integer.parseInt((String) hashMap.get("eventId"));
            str = (String) hashMap.get("type");
            duration = ((Integer) hashMap.get("duration")).intValue();
        } catch (Exception e) {
            return false;
        }
        // Absolute end time in seconds, e.g. now 1000 s plus duration 3600 gives 4600.
        long currentTimeMillis = (System.currentTimeMillis() / 1000) + duration;
        // Stays 1000000 when lifeCounter is absent or not a numeric String, since a failed parse
        // leaves it unassigned.
        int lifeCounter = 1000000;
        try {
            String str2 = (String) hashMap.get("lifeCounter");
            if (str2 != null) {
                lifeCounter = Integer.parseInt(str2);
            }
        } catch (Exception e) {
        }
        boolean displayable = true;
        try {
            String str2 = (String) hashMap.get("displayable");
            if (str2 != null) {
                displayable = Boolean.parseBoolean(str2);
            }
        } catch (Exception e) {
        }
        // icon and options stay null when absent or of the wrong type.
        String icon = null;
        try {
            icon = (String) hashMap.get("icon");
        } catch (Exception e) {
        }
        HashMap options = null;
        try {
            options = (HashMap) hashMap.get("options");
        } catch (Exception e) {
        }
        org.cocos2d.g.c.h().e().a(new StartEventRunnable(this, parseInt, str, currentTimeMillis, lifeCounter, displayable, icon, options));
        return true;
    }
}
