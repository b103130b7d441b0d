/*
 * Keeps pending events as a JSON array, persisted in the OfferWallEvents preferences under
 * EventsList, and sends them on a background thread through EventSender. Each constructor starts a
 * Timer that flushes the static array 15 seconds after creation and then every 10 minutes; the
 * second constructor first seeds the array from a stored JSON string. recordEvent reloads the
 * stored list, appends the new event, saves it and sends the whole list at once; the stored list
 * is cleared only after a response containing "hash".
 */
package com.garsanex.offerwall;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventManager {
    static String urlParams;
    /**
     * Static, so shared by every EventManager and replaced whole by the second constructor and by
     * recordEvent.
     */
    static JSONArray events;
    private Timer flushTimer;
    Context context;

    static {
        events = new JSONArray();
    }

    public EventManager(Context contextIn) {
        this.flushTimer = null;
        this.context = contextIn;
        if (this.flushTimer == null) {
            this.flushTimer = new Timer();
            this.flushTimer.schedule(new EventFlushTask(this, (byte) 0), 15000L, 600000L);
        }
    }

    public EventManager(Context contextIn, String eventsAsString) throws JSONException {
        this.flushTimer = null;
        events = new JSONArray(eventsAsString);
        this.context = contextIn;
        if (this.flushTimer == null) {
            this.flushTimer = new Timer();
            this.flushTimer.schedule(new EventFlushTask(this, (byte) 0), 15000L, 600000L);
        }
    }

    final void sendEvents(JSONArray events) {
        if (events != null && !events.equals("")) {
            new Thread(new EventSender(this, events)).start();
        }
    }

    /**
     * Each params key becomes a JSON key beside eventId; a key named eventId would overwrite the
     * ID.
     */
    public final void recordEvent(String eventID, Hashtable params) throws JSONException {
        JSONObject e = new JSONObject();
        SharedPreferences preferences = this.context.getSharedPreferences("OfferWallEvents", Context.MODE_PRIVATE);
        String eventsList = preferences.getString("EventsList", "");
        if (eventsList.equals("")) {
            events = new JSONArray();
        } else {
            events = new JSONArray(eventsList);
        }
        e.put("eventId", eventID);
        if (params != null) {
            for (Map.Entry param : (Set<Map.Entry>) params.entrySet()) {
                e.put((String) param.getKey(), param.getValue());
            }
        }

        events.put(e);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EventsList", events.toString());
        editor.commit();

        this.sendEvents(events);
    }
}
