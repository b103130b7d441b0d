/*
 * Handles uncaught exceptions by counting crashes in shared preferences. When a network is
 * connected or connecting, it also posts a URL-encoded report holding the stack trace, session and
 * memory figures, loaded texture names and, once a game has started, the serialized profile from
 * GameState. It then shows an alert whose cancel listener forwards the crash to the handler that
 * was the default when this reporter was built. addTexture and onGameStarted feed data into the
 * report ahead of time.
 */
package com.garsanex.android.vegas.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Debug;

import com.google.gson.Gson;
import com.garsanex.android.common.DeviceIds;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.events.StatSender;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Static, so it counts onGameStarted calls across all instances; any nonzero value means
     * GameState is read and its profile is attached to the report.
     */
    private static int gameStartCount = 0;
    Thread.UncaughtExceptionHandler defaultHandler;
    private Activity activity;
    /**
     * Holds texture file names in the order addTexture received them; the report joins them with
     * ';'.
     */
    private ArrayList textureLog = new ArrayList();
    /**
     * The report's sessionTime is the number of milliseconds since this reporter was built.
     */
    private long startTime = System.currentTimeMillis();

    public CrashReporter(Activity activity) {
        this.activity = activity;
        // Captured once, here; both dialog listeners later hand the crash to this handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    
    /**
     * Any exception counts as no network, including the NullPointerException raised when
     * getActiveNetworkInfo returns null because no network is active.
     */
    private boolean isNetworkAvailable()
    {
        try 
        {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            return (cm.getActiveNetworkInfo().isConnectedOrConnecting());
        } catch (Exception e) 
        {
            return false;
        }
    }    
    
    public static void onGameStarted()
    {
    	gameStartCount++;
    }
    
    public void addTexture(String fileName)
    {
    	textureLog.add(fileName);
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    	// The counter is committed before anything else, so it is saved even when no report is
    	// sent.
    	SharedPreferences prefs = activity.getSharedPreferences("ApplicationPrefsFile", Context.MODE_PRIVATE);
    	int crashCount = prefs.getInt("totalCrashes", 0);
    	SharedPreferences.Editor prefsE = prefs.edit();
    	prefsE.putInt("totalCrashes", crashCount + 1);
    	prefsE.commit();
    	
    	if (isNetworkAvailable())
        {
            // Builds the trace text from the exception, then each of its frames indented by four
            // spaces, then the direct cause and its frames; causes deeper than that are not
            // followed.
            StackTraceElement[] trace = ex.getStackTrace();
            String traceString = ex.toString() + "\n\n";
            traceString += "--------- Stack trace ---------\n\n";
            for (int i=0; i<trace.length; i++)
                traceString += "    " + trace[i].toString() + "\n";
            traceString += "-------------------------------\n\n";            
            traceString += "--------- Cause ---------\n\n";
            Throwable cause = ex.getCause();
            if(cause != null) {
                traceString += cause.toString() + "\n\n";
                trace = cause.getStackTrace();
                for (int i=0; i<trace.length; i++)
                    traceString += "    " + trace[i].toString() + "\n";
            }
            traceString += "-------------------------------\n\n";

            try {
                // Each value is URL-encoded on its own because all of them are joined into one
                // query string below.
                String data_enc = URLEncoder.encode(traceString, "UTF-8");
                // Stays -1 when the package manager cannot find this package.
                int versionCode = -1;
                try {
                    PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    versionCode = pInfo.versionCode;
                } catch (android.content.pm.PackageManager.NameNotFoundException ex2) {
                }
                
                StringBuilder additionalInfo = new StringBuilder();
                // crashCount still holds the value read before the increment, so on the third
                // crash the stored count becomes 3 while the report says totalCrashes=2.
                additionalInfo.append("totalCrashes=").append(crashCount).append("\n");
                additionalInfo.append("sessionTime=").append(System.currentTimeMillis()-startTime).append("\n");
                additionalInfo.append("textures:");
                for(String texName : (ArrayList<String>)textureLog)
                	additionalInfo.append(texName).append(";");
                additionalInfo.append("\n");
                additionalInfo.append("gameStarted=").append(gameStartCount).append("\n");
                additionalInfo.append("native size: ").append(Debug.getNativeHeapSize()).append("\n");
                additionalInfo.append("native allocated size: ").append(Debug.getNativeHeapAllocatedSize()).append("\n");
                additionalInfo.append("native free size: ").append(Debug.getNativeHeapFreeSize()).append("\n");
                additionalInfo.append("Heap size: ").append(Runtime.getRuntime().totalMemory()).append("\n");
                
                String info_enc = URLEncoder.encode(additionalInfo.toString(), "UTF-8");
                
                HashMap profileMap = null;
                String save_enc = null;
                // When no game has started, GameState is not touched and the save field is left
                // out.
                if (gameStartCount > 0)
                {
	                GameState gameState = GameState.getInstance();
	                profileMap = gameState.buildProfileMap();
	                try 
	                {
						StringBuilder serializedData = new StringBuilder();
	                    Gson serializer = new Gson();
	                    // Any failure while serializing leaves save_enc null, which drops the save
	                    // parameter from the query.
	                    save_enc = URLEncoder.encode(serializer.toJson(profileMap), "UTF-8");
	                } 
	                catch (Exception e2) {}
                }
                
                // The query begins with the bare word crashReport, followed by &key=value pairs;
                // guid comes from DeviceIds.
                StringBuilder query = new StringBuilder(200);
                query.append("crashReport");
                query.append("&vercode=").append(versionCode);
                query.append("&guid=");
                query.append(DeviceIds.getDeviceGuid(activity));
                query.append("&data=");
                query.append(data_enc);
                query.append("&info=");
                query.append(info_enc);
                if (save_enc != null)
                {
                    query.append("&save=").append(save_enc);
                }
                RequestManager helper = RequestManager.getInstance();
                helper.post(StatSender.statUrl, query.toString(), 0, 0, null);
            } catch (UnsupportedEncodingException e1) {
            }            
        }        

        // This runs whether or not a report was posted. OutOfMemoryError gets its own message, and
        // whichever listener is attached forwards the crash to defaultHandler once the dialog is
        // cancelled.
        if (ex instanceof OutOfMemoryError)
        {
            AlertDialog2.showAlert(activity.getString(R.string.warningTitleText),
            		       "Not enough avaliable memory. Free memory and try again.",
            		       activity.getString(R.string.buttonOkText), new OutOfMemoryDialogListener(this, thread, ex));
            
        } else
        {
            AlertDialog2.showAlert(activity.getString(R.string.warningTitleText),
    		       "Application crashed! The report was sent to developers.",
    		       activity.getString(R.string.buttonOkText), new CrashDialogListener(this, thread, ex));
        }
    }
    
}
