/*
 * Gathers device, locale, app and screen values into static fields and turns them into the query
 * string shared by offer and event requests. init stores the caller's app id, hash key and guid,
 * then the private constructor saves the Context and runs collectDeviceInfo. buildRequestParams
 * reads only the static fields, so calling it before init yields the empty-string defaults. Each
 * request gets a fresh random number and an MD5 hash over the fields joined with colons, computed
 * by computeHash through Md5Hasher.
 */
package com.garsanex.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

final class DeviceInfo {
    private static DeviceInfo instance;
    private static String guid;
    private static Context context;
    private static String androidId;
    private static String deviceId;
    private static String subscriberId;
    private static String deviceModel;
    /**
     * Sent as the flags parameter and also part of the request hash; nothing shown changes it from
     * "0".
     */
    private static String flags;
    private static String deviceType;
    private static String osVersion;
    private static String country;
    private static String language;
    private static String appId;
    private static String appVersion;
    private static String hashKey;
    private static String screenDensity;
    private static String screenWidth;
    private static String screenHeight;
    /**
     * Holds a complete "referrer=..." pair as saved by ReferralTracker, appended to the query
     * string as it is.
     */
    private static String referrer;

    static {
        instance = null;
        context = null;
        androidId = "";
        deviceId = "";
        subscriberId = "";
        deviceModel = "";
        flags = "0";
        deviceType = "";
        osVersion = "";
        country = "";
        language = "";
        appId = "";
        appVersion = "";
        hashKey = "";
        screenDensity = "";
        screenWidth = "";
        screenHeight = "";
        referrer = "";
        guid = "";
    }

    /**
     * Fills the static fields from the Context saved by the constructor. The outer catch swallows
     * any failure, so fields after the failing step keep their defaults; a failed getPackageInfo,
     * for example, leaves every field empty.
     */
    private static void collectDeviceInfo() {

        PackageManager manager = context.getPackageManager();

        try {
            appVersion = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            deviceType = "android";
            deviceModel = Build.MODEL;
            osVersion = Build.VERSION.SDK;
            country = Locale.getDefault().getCountry();
            language = Locale.getDefault().getLanguage();
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            boolean emulatorId;

            // Reading the telephony IDs throws without phone-state permission; both then fall back
            // to "0", and the null checks below cover a device that returns null instead.
            try {
                TelephonyManager prefs = (TelephonyManager)context.getSystemService("phone");
                deviceId = prefs.getDeviceId();
                subscriberId = prefs.getSubscriberId();
            } catch (Exception e) {
                deviceId = "0";
                subscriberId = "0";
            }

            if (deviceId == null) {
                deviceId = "0";
            }

            if (subscriberId == null) {
                subscriberId = "0";
            }

            SharedPreferences prefs1 = context.getSharedPreferences("OfferWallPrefrences", Context.MODE_PRIVATE);
            // The referrer is read only here, at init, so a value ReferralTracker saves later is
            // not sent until the next init.
            String str = prefs1.getString("Referrer", null);
            if (str != null && !str.equals("")) {
                referrer = str;
            }

            try {
                // An empty, all-zero or fallback ID is treated as an emulator; a random ID is then
                // made once and kept in preferences under emuDevID, so later runs report the same
                // value.
                emulatorId = deviceId.length() == 0 || deviceId.equals("000000000000000") || deviceId.equals("0");
                if (emulatorId) {
                    StringBuffer diff = new StringBuffer();
                    diff.append("EMU");
                    str = prefs1.getString("emuDevID", null);
                    if (str != null && !str.equals("")) {
                        deviceId = str;
                    } else {
                        String alphabet = "1234567890abcdefghijklmnopqrstuvw";

                        for (int i = 0; i < 12; ++i) {
                            // (int)(random * 100) is 0 to 99 and % 30 keeps the index within the
                            // first 30 alphabet characters; with 12 picks the ID is "EMU" plus 12
                            // characters, lowercased to 15 characters starting with "emu".
                            diff.append(alphabet.charAt((int) (Math.random() * 100.0D) % 30));
                        }

                        deviceId = diff.toString().toLowerCase();
                        SharedPreferences.Editor editor1 = prefs1.edit();
                        editor1.putString("emuDevID", deviceId);
                        editor1.commit();
                    }
                }
            } catch (Exception e) {
                deviceId = "0";
            }

            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            // buildRequestParams sends screen values only when all three are non-empty, which
            // holds only once this step is reached.
            screenWidth = "" + metrics.widthPixels;
            screenHeight = "" + metrics.heightPixels;
            screenDensity = "" + metrics.densityDpi;
        } catch (Exception e) {}
    }

    /**
     * Joins ten fields and then the random number with colons in this fixed order and returns the
     * MD5 hex digest, or an empty string if hashing throws.
     */
    private static String computeHash(long random) {
        String s = "";

        try {
            s = Md5Hasher.md5Hex(appId + ":" + appVersion + ":" + country + ":" + androidId + ":" + language + ":" + deviceModel + ":" + osVersion + ":" + deviceType + ":" + flags + ":" + hashKey + ":" + random);
        } catch (Exception e) {
        }

        return s;
    }

    /**
     * Must run before buildRequestParams; each call overwrites the static values and collects
     * device data again.
     */
    public static void init(Context context, String appId, String hashKey, String guid) {
        DeviceInfo.appId = appId;
        DeviceInfo.hashKey = hashKey;
        DeviceInfo.guid = guid;
        instance = new DeviceInfo(context);
    }

    private DeviceInfo(Context val) {
        context = val;
        collectDeviceInfo();
    }

    /**
     * Values are Uri.encoded except guid, the screen values and the referrer, which go in as they
     * are; offerVer is always 4. A result looks like
     * "udid=...&andID=...&appVer=1.0&guid=g&scrDensity=320&scrHeight=800&scrWidth=480&rand=123456789&hash=...".
     */
    public static String buildRequestParams() {
        String urlParams = "";
        urlParams = urlParams + "udid=" + Uri.encode(deviceId) + "&";
        urlParams = urlParams + "andID=" + Uri.encode(androidId) + "&";
        urlParams = urlParams + "imsi=" + Uri.encode(subscriberId) + "&";
        urlParams = urlParams + "devName=" + Uri.encode(deviceModel) + "&";
        urlParams = urlParams + "devType=" + Uri.encode(deviceType) + "&";
        urlParams = urlParams + "flags=" + Uri.encode(flags) + "&";
        urlParams = urlParams + "os=" + Uri.encode(osVersion) + "&";
        urlParams = urlParams + "country=" + Uri.encode(country) + "&";
        urlParams = urlParams + "lang=" + Uri.encode(language) + "&";
        urlParams = urlParams + "offerVer=" + 4 + "&";
        urlParams = urlParams + "appId=" + Uri.encode(appId) + "&";
        urlParams = urlParams + "appVer=" + Uri.encode(appVersion);

        try {
            if (guid != null && !guid.equals("")) {
                urlParams = urlParams + "&guid=" + guid;
            }
        } catch (Exception e) {
        }

        if (screenDensity.length() > 0 && screenHeight.length() > 0 && screenWidth.length() > 0) {
            urlParams = urlParams + "&";
            urlParams = urlParams + "scrDensity=" + screenDensity + "&";
            urlParams = urlParams + "scrHeight=" + screenHeight + "&";
            urlParams = urlParams + "scrWidth=" + screenWidth + "&";
        }

        // Yields a nine-digit number from 100000000 to 999999998, which fits in an int before
        // widening to long.
        long random = (long)((int)(Math.random() * 899999999.0D + 100000000.0D));
        String hash = computeHash(random);
        if (!referrer.equals("")) {
            urlParams = urlParams + referrer + "&";
        }

        urlParams = urlParams + "rand=" + random + "&";
        urlParams = urlParams + "hash=" + hash;
        return urlParams;
    }

}
