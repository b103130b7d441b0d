/*
 * Replaces the icon of an event, looked up by eventId through GameState's event manager, with an
 * asset path from the action map. It can also update whether the event is displayable. The event
 * must exist with status 0, and the asset must open before anything changes; each failure logs or
 * prints and returns false.
 */
package com.garsanex.android.vegas.events;

import android.util.Log;

import com.garsanex.android.vegas.GameState;

import java.util.HashMap;

public final class ChangeEventIconAction implements Action {
    @Override // com.garsanex.android.vegas.events.Action
    public final String getActionName() {
        return "changeEventIcon";
    }

    @Override // com.garsanex.android.vegas.events.Action
    public final boolean execute(HashMap hashMap) {
        EventInfo eventById;
        Integer eventId = -1;
        Boolean isDisplayable = false;
        int displayableParsed = 0;
        Object obj = hashMap.get("eventId");
        // eventId may be a numeric string or an Integer. A missing or other-typed value keeps -1
        // and is rejected below, while a non-numeric string throws NumberFormatException out of
        // execute.
        if (obj instanceof String) {
            eventId = Integer.parseInt((String) obj);
        } else if (obj instanceof Integer) {
            eventId = (Integer) obj;
        }
        if (eventId.intValue() == -1) {
            Log.e("ChangeEventIconAction: ", "can't get eventId");
        } else {
            eventById = GameState.getInstance().getEvents().getEventById(eventId.intValue());
            // Status 0 is the state the event behaviours start on; an event in any other state is
            // left alone.
            if (eventById == null || eventById.getStatus() != 0) {
                Log.e("ChangeEventIconAction: ", "no such active event; id=" + eventId);
            } else {
                String str = (String) hashMap.get("icon");
                if (str != null) {
                    // the icon must exist among the assets
                    try {
                        org.cocos2d.g.c.h();
                        // Opening and closing the stream at once shows the asset path exists
                        // without reading it. A missing file throws, so the action fails before
                        // the icon is touched.
                        org.cocos2d.g.c.b().getAssets().open(str).close();
                    } catch (Exception openError) {
                        openError.printStackTrace();
                        return false;
                    }
                    try {
                        // A non-Boolean displayable makes the cast throw, which only skips the
                        // flag. A missing key yields null, which the check below also skips.
                        isDisplayable = (Boolean) hashMap.get("displayable");
                        displayableParsed = 1;
                    } catch (Exception e) {
                        Log.e("ChangeEventIconAction: ", "can't get displayable from json");
                    }
                    // The icon is set even when displayable could not be read.
                    eventById.setIcon(str);
                    if (displayableParsed != 0 && isDisplayable != null) {
                        eventById.setDisplayable(isDisplayable.booleanValue());
                    }
                    return true;
                } else {
                    Log.e("ChangeEventIconAction: ", "can't get icon from json");
                }
            }
        }
        return false;
    }
}
