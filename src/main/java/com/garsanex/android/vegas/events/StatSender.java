/*
 * Builds and sends a stats request and routes replies to registered actions. The constructor
 * registers the actions with ActionDispatcher, and handleReply passes a reply map on to dispatch.
 * send throttles itself through lastSendTime, collects player figures, the time-cheat value,
 * product summary, referrer, ready event ids and optional metrics into one query string, then
 * hands it to RequestManager.get with a StatResponseHandler bound to this instance. handleResponse
 * checks raw bytes for a UTF-8 byte-order mark and posts NotifySetParam before the superclass
 * handles them.
 */
package com.garsanex.android.vegas.events;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.ConfigHolder;
import com.garsanex.android.vegas.GameState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class StatSender extends ActionDispatcher {
    public static String statUrl = "http://stats.example/stat.php";
    public static String secretKey = "YOUR_SECRET_KEY";
    /**
     * Milliseconds of the last accepted send; it starts at 0, so the first call always goes
     * through.
     */
    private long lastSendTime;

    public StatSender() {
        // Fourteen handlers are registered before any reply can arrive.
        registerAction(new ShowMessageAction());
        registerAction(new AddMoneyAction());
        registerAction(new AddItemAction());
        registerAction(new AddExpAction());
        registerAction(new SetTimeCheatHandler());
        registerAction(new ResetTimeCheatHandler());
        registerAction(new StartEventHandler());
        registerAction(new UnlockGiftsAction());
        registerAction(new UnlockShopItemsAction());
        registerAction(new ShowConfirmAction());
        registerAction(new UnlockShopItemsHandler());
        registerAction(new ChangeEventIconAction());
        registerAction(new ResendStatRequestHandler());
        registerAction(new SendFullSaveHandler());
    }

    public final void handleReply(HashMap paramHashMap) {
        super.dispatch(paramHashMap);
    }

    private static String buildMetricsParams(ArrayList<String> paramArrayList) {
        // A null or empty list adds nothing. Each known name appends "&name=" with URL-encoded
        // Gson JSON, in list order, so a name given twice is sent twice. Example:
        // ["resources","counters"] gives "&resources=…&counters=…".
        if ((paramArrayList == null) || (paramArrayList.size() == 0))
            return "";

        StringBuilder localStringBuilder = new StringBuilder(200);

        for (String str1 : paramArrayList)
            if (str1.equals("achievements")) {
                HashMap localHashMap3 = AchievementManager.getInstance().getAchievements();
                String str3 = new com.google.gson.Gson().toJson(localHashMap3);

                try {
                    // UTF-8 is a charset every Java platform must support, so these catch blocks
                    // only log.
                    localStringBuilder.append(String.format("&achievements=%s", URLEncoder.encode(str3, "UTF-8")));
                } catch (UnsupportedEncodingException localUnsupportedEncodingException3) {
                    localUnsupportedEncodingException3.printStackTrace();
                }
            } else if (str1.equals("resources")) {
                HashMap localHashMap2 = GameState.getInstance().getResourceStore().snapshot();
                String str2 = new com.google.gson.Gson().toJson(localHashMap2);
                try {
                    localStringBuilder.append(String.format("&resources=%s", URLEncoder.encode(str2, "UTF-8")));
                } catch (UnsupportedEncodingException localUnsupportedEncodingException2) {
                    localUnsupportedEncodingException2.printStackTrace();
                }
            } else if (str1.equals("counters")) {
                HashMap localHashMap1 = AchievementManager.getInstance().getCounters();

                String str4 = new com.google.gson.Gson().toJson(localHashMap1);
                try {
                    localStringBuilder.append(String.format("&counters=%s", URLEncoder.encode(str4, "UTF-8")));
                } catch (UnsupportedEncodingException localUnsupportedEncodingException1) {
                    localUnsupportedEncodingException1.printStackTrace();
                }
            } else {
                // Unknown names are logged and skipped, and the rest of the list is still
                // processed.
                Log.e("ERROR", "Unknown metic: " + str1);
            }
        return localStringBuilder.toString();
    }

    // Sends at most once per three minutes unless forced
    public final void send(String paramString, boolean paramBoolean, ArrayList paramArrayList) {
        long l = System.currentTimeMillis();
        // A skipped call is dropped, not queued. Example: last send at 1,000,000 ms and now
        // 1,179,999 ms gives a gap of 179,999, so nothing is sent unless forced.
        if ((paramBoolean) || (l - this.lastSendTime >= 180000L)) 
        {
        // The time is recorded before the request is built, so a later exception still holds back
        // the next unforced call.
        this.lastSendTime = l;
        String str2 = "";
        try {
            str2 = URLEncoder.encode("", "UTF-8");
        } catch (UnsupportedEncodingException localUnsupportedEncodingException9) {
            localUnsupportedEncodingException9.printStackTrace();
        }

        String str3 = "";

        try {
            // If the package lookup fails, ver is sent as an empty string.
            str3 = org.cocos2d.g.c.a.getPackageManager().getPackageInfo(org.cocos2d.g.c.a.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException) 
        {
        }
        String str4 = GameState.getInstance().getExp() + "";
        String str5 = GameState.getInstance().getLevel() + "";
        String str6 = GameState.getInstance().getBucks() + "";
        String str7 = GameState.getInstance().getPiastres() + "";
        String str8 = GameState.getInstance().getFlags() + "";
        String str9 = String.format("%d", new Object [] { Long.valueOf((long) TimeManager.getCurrentTime()) });
        // The config value must be an Integer; a missing key fails on unboxing.
        int i = (Integer) ConfigHolder.getInstance().get("timecheatThreshold");
        long l2 = 0;
        // The cheat value is reported only once the cheat count reaches the threshold. Example:
        // threshold 3 with count 2 sends tc=0, while count 3 sends getTimeCheat().
        if (TimeManager.getInstance().getCheatsCount() >= i) { l2 = (long) TimeManager.getInstance().getTimeCheat();
        }String str11 = String.format("%d", new Object[] { Long.valueOf(l2) });
        String str12 = GameState.getInstance().getProductsSummary();
        try {
            str12 = URLEncoder.encode(str12, "UTF-8");
        } catch (UnsupportedEncodingException localUnsupportedEncodingException8)
        {
            localUnsupportedEncodingException8.printStackTrace();
        }

        SharedPreferences localSharedPreferences = org.cocos2d.g.c.a.getSharedPreferences("ApplicationPrefsFile", 0);
        // An unset referrer is sent as an empty ref value.
        String str13 = localSharedPreferences.getString("referrer", "");
        try {
            str13 = URLEncoder.encode(str13, "UTF-8");
        } catch (UnsupportedEncodingException localUnsupportedEncodingException7)
        {
            localUnsupportedEncodingException7.printStackTrace();
        }
        

        // Colon-joined ready ids such as "3:7", added without URL encoding.
        String str14 = GameState.getInstance().getEvents().getEventIds();

        // The point argument is inserted as given, without encoding, unlike the product summary
        // and referrer. Metric parameters come last.
        String str15 = new StringBuilder(200).append("statrequest").append(String.format("&userid=%s", str2)).append(String.format("&username=%s", str2)).append(String.format("&ver=%s", str3)).append(String.format("&exp=%s", new Object [] { str4 })).append(String.format("&level=%s", new Object [] { str5 })).append(String.format("&m1=%s", new Object [] { str6 })).append(String.format("&m2=%s", new Object [] { str7 })).append(String.format("&flags=%s", new Object [] { str8 })).append(String.format("&gametime=%s", new Object [] { str9 })).append(String.format("&point=%s", new Object [] { paramString })).append(String.format("&tc=%s", new Object [] { str11 })).append(String.format("&g=%s", new Object [] { str12 })).append(String.format("&ref=%s", new Object [] { str13 })).append(String.format("&events=%s", new Object [] { str14 })).append(String.format("%s", new Object [] { buildMetricsParams(paramArrayList) })).toString();

        RequestManager.getInstance().get("http://stats.example/stat.php", str15, 0, 1, new StatResponseHandler(this));
        }
    }

    @Override
    protected final void handleResponse(int paramInt, byte[] paramArrayOfByte) {
        byte[] bom_utf8_sequence = { -17, -69, -65 };
        // Replies shorter than three bytes skip the check and post no notification.
        if (paramArrayOfByte.length >= bom_utf8_sequence.length) {
            boolean bom_utf8_detected = true;
            for (int i = 0; (i < bom_utf8_sequence.length) && (bom_utf8_detected); i++)
                if (bom_utf8_sequence[i] != paramArrayOfByte[i])
                    bom_utf8_detected = false;
            // Only the type differs: Integer 0 without the mark, Double 0.0 when the reply starts
            // with it.
            Number localDouble = new Integer(0);
            if (bom_utf8_detected) 
            { 
                localDouble = new Double(0.00);
            }
            EventManager.getInstance().postNotification("NotifySetParam", localDouble, null);
        }
        // The superclass always gets the full bytes, mark included.
        super.handleResponse(paramInt, paramArrayOfByte);
    }
}
