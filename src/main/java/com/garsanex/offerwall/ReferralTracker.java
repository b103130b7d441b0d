/*
 * Saves the install referrer from a received broadcast so DeviceInfo can add it to requests after
 * its next init.
 */
package com.garsanex.offerwall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public final class ReferralTracker extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent data) {
        String referrer;
        int start;
        String uri = data.toURI();
        // The value runs from "referrer=" to the next ';' or the end of the URI text and keeps the
        // "referrer=" prefix, since buildRequestParams appends it as a ready key=value pair; e.g.
        // ";S.referrer=abc;end" stores "referrer=abc".
        if (uri != null && uri.length() > 0 && (start = uri.indexOf("referrer=")) >= 0) {
            int end = uri.indexOf(';', start);
            referrer = uri.substring(start, end >= 0 ? end : uri.length());
                SharedPreferences preferences = context.getSharedPreferences("OfferWallPrefrences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("Referrer", referrer);
                editor.commit();
                Log.i("OFFER", referrer);
        }
    }
}
