/*
 * Hosts the game. onCreate allows one launch per process and sets up the request manager,
 * analytics, crash reporting, billing and the rendering surface. If the device clock falls inside
 * the configured start window, it starts texture loading with an activity callback. startGame
 * loads the sound settings, installs the shop controller, runs the game state's load and start
 * hooks and binds billing. From then on gameStarted controls back-key handling, the save in
 * onPause and the resume overlay in onResume. Two static helpers send install-tracking requests
 * that carry a device identifier.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.platform.Registry;
import com.garsanex.android.vegas.social.PhotoShare;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

public class MainActivity extends Activity {
    /**
     * A constant false, so the intro-video branch in onCreate is skipped and the start-window
     * branch runs instead.
     */
    private static final Boolean debugLayout = false;
    /**
     * Static, so the count outlives the activity object, and a second onCreate in the same process
     * sees a non-zero value.
     */
    private static int launchCount = 0;
    GoogleAnalyticsTracker tracker;
    /**
     * Set only in startGame; until then every key is consumed and onPause saves nothing.
     */
    boolean gameStarted;
    com.garsanex.android.vegas.billing.BillingHelper billingManager;
    private Handler handler;
    RelativeLayout resumeScreen;
    com.garsanex.android.vegas.util.CrashReporter exceptionHandler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gameStarted = false;
        // Only one instance may run per process; a second launch ends the process
        if (launchCount > 0) {
            // System.exit ends the whole process, so nothing after this runs for a second launch.
            System.runFinalization();
            System.exit(0);
        } else launchCount++;

        // The sensor-landscape constant only exists from API level 9 on; older devices keep their
        // default orientation.
        if (Build.VERSION.SDK_INT >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        Registry.reset();

        // Created only for its side effect, since the new manager is not stored in a field.
        new com.garsanex.android.common.RequestManager(this, com.garsanex.android.vegas.events.StatSender.secretKey);
        tracker = GoogleAnalyticsTracker.getInstance();
        tracker.start("UA-00000000-0", this);

        exceptionHandler = new com.garsanex.android.vegas.util.CrashReporter(this);

        com.millennialmedia.android.n.a(this, "MILLENNIAL_GOAL_ID");
        // Installed after the reporter is built, so uncaught exceptions on any thread go to it
        // from here on.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        // A Handler made with no arguments binds to the thread running onCreate, and the same
        // handler is passed to billing.
        handler = new Handler();

        billingManager = new com.garsanex.android.vegas.billing.BillingHelper(this, handler);

        Registry.setPixelCheck(new com.garsanex.android.vegas.platform.impl.DisplaySurface(this));
        d.b().a(false);
        c.h().a((double) (1 / 60f));

        // The intro-video branch hides the game view, plays a bundled video in a full-screen
        // container and hands both views to its listeners.
        if (debugLayout) {
            View cocosView = c.h().e();
            cocosView.setVisibility(View.INVISIBLE);

            LinearLayout main = new LinearLayout(this);
            main.setOrientation(LinearLayout.VERTICAL);
            main.setGravity(Gravity.CENTER);

            com.garsanex.android.common.VideoView videoView = new com.garsanex.android.common.VideoView(this);
            org.cocos2d.m.g size = c.h().i();
            int width = (int) size.b;
            int height = (int) size.a;
            videoView.setVideoSize(height, width);
            videoView.getHolder().setFixedSize(height, width);
            videoView.setFocusable(true);
            videoView.setFocusableInTouchMode(true);
            videoView.setPreparedListener(new VideoPreparedListener(this, videoView));
            main.setOnClickListener(new ClickToggleListener(this, cocosView, videoView, main));
            videoView.setCompletionListener(new VideoCompletionListener(this, cocosView, videoView, main));
            videoView.requestFocus();

            main.addView(videoView);
            addContentView(main, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));

            try {
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + "2130968594"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isWithinStartWindow(this)) {
            new TextureLoader(new ActivityCallbackA(this));
        }

    }

    /**
     * Shows the game view again, detaches the video view and its container, then repeats the
     * start-window check before loading textures with the second activity callback.
     */
    static void finishIntro(MainActivity activity, View cocosView, com.garsanex.android.common.VideoView videoView,
            LinearLayout main) {
        cocosView.setVisibility(View.VISIBLE);
        ((ViewGroup) videoView.getParent()).removeView(videoView);
        ViewGroup parent = (ViewGroup) main.getParent();
        parent.removeView(videoView);
        parent.removeView(main);
        if (isWithinStartWindow(activity)) {
            new TextureLoader(new ActivityCallbackB(activity));
        }
    }

    // Refuses to start when the device clock lies outside the configured start dates
    private static boolean isWithinStartWindow(Activity activity) {
        // Seconds since the epoch, compared against the two config bounds, which must both be
        // present. Both bounds are inclusive: with bounds 100 and 200, 100 and 200 pass and 201
        // shows the dialog.
        long now = System.currentTimeMillis() / 1000L;
        Integer minStartDate = (Integer) ConfigHolder.getInstance().get("minStartDate");
        Integer maxStartDate = (Integer) ConfigHolder.getInstance().get("maxStartDate");
        boolean withinWindow = true;
        if (now >= (long) minStartDate && now <= (long) maxStartDate) {
            withinWindow = true;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog cannot be cancelled, so the only way out is its button, whose listener
            // gets the activity.
            builder.setMessage(R.string.timeCheatText).setCancelable(false).setPositiveButton("Ok", new FinishOnClickListener(activity));
            AlertDialog dialog = builder.create();
            dialog.show();
            withinWindow = false;
        }

        return withinWindow;
    }

    /**
     * gameStarted is set after the game state's load hook and before its start hook and the
     * billing bind, so onPause saves and back keys reach the game state from this point on.
     */
    static void startGame(MainActivity activity) {
        SoundManager.loadSettings();
        ShopController shopController = new ShopController();
        c.h().b(shopController);
        GameState.getInstance().onGameLoaded();
        activity.gameStarted = true;
        com.garsanex.android.vegas.util.CrashReporter.onGameStarted();
        GameState.getInstance().onGameStarted();
        com.garsanex.android.vegas.billing.BillingUtils.bind(activity, activity.billingManager);
        d.b().a(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed when the game state handles it, and every key is consumed before the
        // game starts.
        if (gameStarted && !GameState.getInstance().handleBackKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both threads are started on every onStart, so they run again each time the activity
        // returns to the foreground.
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        (new Thread(new InitRunnable(this))).start();
        (new Thread(new CacheInitRunnable(this))).start();
    }

    /**
     * Builds a form-encoded query with the package name, a device id and the version name, then
     * sends it asynchronously through the request manager. A manager is created from the context
     * when none exists yet. Errors are logged and never thrown.
     */
    public static void sendDownloadPing(Context context) {
        if (context == null) {
            Log.e("SOMA", "Received uninitialized context!");
        } else {
            String deviceId = null;

            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String imei = telephonyManager.getDeviceId();
                    if (imei != null) {
                        deviceId = imei.toLowerCase();
                    }
                }

                // Falls back to the secure Android id when the telephony id is missing or empty,
                // and to a fixed id below when both are missing.
                if (deviceId == null || deviceId.length() == 0) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                }
            } catch (Exception e) {
            }

            try {
                if (deviceId == null) {
                    deviceId = "0000000000000000";
                }

                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                String appPackage = packageInfo.packageName;
                String versionName = packageInfo.versionName;
                StringBuffer buffer = new StringBuffer();
                buffer.append("app=");
                // The package and version names are URL-encoded, while the device id is appended
                // as it is.
                buffer.append(URLEncoder.encode(appPackage, "UTF-8"));
                buffer.append("&ownid=");
                buffer.append(deviceId);
                buffer.append("&version=");
                buffer.append(URLEncoder.encode(versionName, "UTF-8"));
                buffer.append("&firststart=true");
                String params = buffer.toString();
                Log.v("SOMA", "Download tracking ping: " + params);
                com.garsanex.android.common.RequestManager manager = com.garsanex.android.common.RequestManager.getInstance();
                boolean newManager;
                if (manager == null) {
                    newManager = true;
                } else {
                    newManager = false;
                }

                if (newManager) {
                    manager = new com.garsanex.android.common.RequestManager(context);
                }

                String url = "http://soma.smaato.net/oapi/dl.jsp";
                // The last argument is true only when an existing manager was found.
                manager.requestAsync(url, params, !newManager);
            } catch (Exception e) {
                Log.e("SOMA", String.valueOf(e.getMessage()));
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        Log.e("MainActivity", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MainActivity", "onPause in");
        // Billing is unbound on each pause after the game starts and bound again in onResume.
        if (gameStarted) {
            com.garsanex.android.vegas.billing.BillingUtils.unbind();
        }

        org.cocos2d.k.a_2.a().b();
        c.h().o();
        Log.e("MainActivity", "in saveState");
        // launchCount stays 1 for the one launch that survives, and the game must also have
        // started before anything is saved.
        if (gameStarted && this.launchCount == 1) {
            Log.e("MainActivity", "gameStarted true: saving");
            // Posted first, so placement is cancelled before the build panel is hidden and the
            // sound, social and game saves run.
            EventManager.getInstance().postNotification("ActionPlaceCancel", null, null);
            // The sound settings, social state and game are saved in that order after the shop
            // panel is hidden.
            ShopController.getInstance().getShopManager().hidePanel();
            SoundManager.saveSettings();
            GameState.getInstance().getSocial().saveState();
            GameState.getInstance().saveGame();
        }

        Log.e("MainActivity", "onPause out");
    }

    /**
     * The field is cleared only when the view had a parent, so a screen that was never attached
     * stays referenced.
     */
    final void removeResumeScreen() {
        if (resumeScreen != null) {
            ViewGroup parent = (ViewGroup) resumeScreen.getParent();
            if (parent != null) {
                parent.removeView(resumeScreen);
                resumeScreen = null;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (SoundManager.isMusicEnabled()) {
            org.cocos2d.k.a_2.a().c();
        }

        c.h().p();
        if (gameStarted) {
            LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
            // The previous resume screen is removed first, so repeated resumes do not stack
            // overlays; a fresh one is inflated over the content each time.
            this.removeResumeScreen();
            resumeScreen = (RelativeLayout) inflater.inflate(R.layout.resume_screen_layout, null, false);
            addContentView(resumeScreen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            ShopController.getInstance().setListener(new ListenerClearCallback(this));
            // Time-cheat detection runs on each resume of a started game, and billing is then
            // bound again after the unbind in onPause.
            TimeManager.getInstance().detectCheat();
            com.garsanex.android.vegas.billing.BillingUtils.bind(this, billingManager);
            GameState.getInstance().onPlaceCancelled();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases billing and then exits the process, so a later launch starts with fresh static
        // state, including a launchCount of 0.
        billingManager.release();
        c.h().n();
        System.runFinalization();
        System.exit(0);
    }

    /**
     * Sends a conversion GET request carrying the device id until one attempt succeeds. A stored
     * zestCall flag, true by default, is cleared only after a 200 response, so failed attempts are
     * retried on later calls. The connection blocks the calling thread, with a 10 second connect
     * timeout.
     */
    public static void sendZestAdzConversion(Context context) {
        if (context == null) {
            Log.e("ZestADZ", "Received uninitialized context.");
        } else {
            String deviceId = null;

            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String imei = telephonyManager.getDeviceId();
                    if (imei != null) {
                        deviceId = imei.toLowerCase();
                    }
                }

                // The device id falls back to the secure Android id and then to a fixed id, the
                // same way as in sendDownloadPing.
                if (deviceId == null || deviceId.length() == 0) {
                    Log.v("ZestADZ", "No IMEI/MEID found.");
                    deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                }
            } catch (Exception e) {
            }

            if (deviceId == null) {
                deviceId = "0000000000000000";
            }

            InputStream stream = null;
            HttpURLConnection connection = null;

            try {
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                String appPackage = packageInfo.packageName;
                SharedPreferences preferences = context.getSharedPreferences(appPackage, 0);
                boolean zestCall = preferences.getBoolean("zestCall", true);
                // The conversion is reported until the server has accepted it once
                if (zestCall) {
                    StringBuffer buffer = new StringBuffer("http://ctr.zestadz.com/conversion/image?");
                    buffer.append("adv_id=");
                    buffer.append("ZESTADZ_ADV_ID");
                    buffer.append("&udid=");
                    buffer.append(deviceId);
                    String requestUrl = buffer.toString();
                    Log.v("ZestADZ", "Download tracking call: " + requestUrl);
                    URL url = new URL(requestUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(10000);
                    connection.connect();
                    stream = connection.getInputStream();
                    if (connection.getResponseCode() == 200) {
                        if (zestCall) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("zestCall", false);
                            editor.commit();
                        }

                        Log.v("ZestADZ", "Success on application first load.");
                    }
                }
            } catch (Exception e) {
                Log.e("ZestADZ", String.valueOf(e.getMessage()));
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the photo-share helper after the base handling.
        PhotoShare.onActivityResult(requestCode, resultCode, data);
    }
}
