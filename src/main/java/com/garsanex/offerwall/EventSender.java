/*
 * Sends one snapshot of events to the server: the shared device query string plus action=events
 * and the array's JSON text as items. A response containing "hash" counts as success and clears
 * all of the OfferWallEvents preferences, not only EventsList; any other response or an exception
 * leaves them for the next flush.
 */
package com.garsanex.offerwall;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;

final class EventSender implements Runnable {
    final EventManager manager;
    private final JSONArray events;

    EventSender(EventManager eventManager, JSONArray jsonarray) {
        this.manager = eventManager;
        this.events = jsonarray;
    }

    @Override
    public final void run() {
        try {
            EventManager.urlParams = DeviceInfo.buildRequestParams();
            EventManager.urlParams = EventManager.urlParams + "&action=events&items=" + this.events.toString();
            Log.i("OFFER", "URLParams: " + EventManager.urlParams);
            final String response = HttpFetcher.fetch("https://offers.example/di.php?", EventManager.urlParams);
            if (response != null && response.contains("hash")) {
                SharedPreferences preferences = this.manager.context.getSharedPreferences("OfferWallEvents", 0);
                final SharedPreferences.Editor e = preferences.edit();
                e.clear();
                e.commit();
            }
        } catch (Exception e) {
            Log.e("OFFEREvents", "Sending events failed");
        }
    }
}
