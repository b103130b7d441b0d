/*
 * Public entry point: init builds the single static instance, which prepares DeviceInfo and, if
 * unsent events were saved earlier, an EventManager that resends them on its timer. requestOffers
 * hands the listener and params to OfferLoader with the secret key as the salt for the response
 * check, and the report methods record numbered events through a shared EventManager created on
 * first use. getInstance returns null until init succeeds.
 */
package com.garsanex.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Hashtable;

import org.json.JSONException;

public final class OfferWall {

    private String secretKey;
    private Context context;
    private OfferLoader offerLoader;
    private static OfferWall instance = null;
    private static EventManager eventManager = null;

    private OfferWall(Context context, String appId, String secretKey, String guid) throws JSONException {
        this.offerLoader = null;
        this.context = context;
        this.secretKey = secretKey;
        this.offerLoader = new OfferLoader();
        // The secret key also serves as DeviceInfo's hash key, so it enters both the request hash
        // and the response check.
        DeviceInfo.init(context, appId, secretKey, guid);
        SharedPreferences preferences = this.context.getSharedPreferences("OfferWallEvents", 0);
        String eventsList = preferences.getString("EventsList", "");
        if (eventManager == null && !eventsList.equals("")) {
            eventManager = new EventManager(this.context, eventsList);
        }

    }
    public static OfferWall getInstance() {
        return instance;
    }

    public static void init(Context context, String appId, String secretKey, String guid) {
        try {
            instance = new OfferWall(context, appId, secretKey, guid);
        } catch (JSONException e) {
            // A stored EventsList that is not valid JSON makes init fail and leaves getInstance
            // returning null.
            instance = null;
            e.printStackTrace();
        }

    }
    public final void requestOffers(Hashtable params, OfferListener offerListener) {
        offerLoader.requestOffers(offerListener, params, secretKey);
    }

    private void recordEvent(String eventID, Hashtable params) {
        if (eventManager == null) {
            eventManager = new EventManager(context);
        }

        try {
            eventManager.recordEvent(eventID, params);
        } catch (JSONException e) {
            Log.e("EVENT", "Bad params");
        }

    }

    /**
     * Records event "0" with the level as a string; e.g. 5 is sent as level "5".
     */
    public final void reportLevel(Integer level) {
        Hashtable params = new Hashtable();
        params.put("level", level.toString());
        this.recordEvent("0", params);
    }

    public final void reportSimpleEvent() {
        this.recordEvent("1", null);
    }

    /**
     * Event "2" carries Double.toString under the key summa, e.g. 2.5 becomes "2.5".
     */
    public final void reportSum(Double sum) {
        Hashtable params = new Hashtable();
        params.put("summa", sum.toString());
        this.recordEvent("2", params);
    }
}
