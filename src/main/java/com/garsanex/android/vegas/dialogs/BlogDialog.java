/*
 * Shows a web dialog with a game blog tab and a more-games tab, and builds each tab's URL from
 * device and package details. show() sets blogShowing and posts BlogShowTask, which builds the
 * dialog, assigns the static webView and calls loadTab(selectedTab). The tab listeners call
 * loadTab and then update selectedTab, so a reopened dialog starts on the last tab used.
 * BlogWebViewClient swaps a failed page for buildErrorPage(). All state is static and shared with
 * those classes, and the blogShowing guard keeps show() to one blog dialog at a time.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.garsanex.android.common.DeviceIds;
import com.garsanex.android.vegas.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.cocos2d.g.c;

public final class BlogDialog  // blogShowing is cleared in BlogDismissListener on dismiss
{
    /**
     * Null until BlogShowTask assigns it, and both loadTab and BlogWebViewClient read it, so
     * loadTab must not run before a dialog has been built.
     */
    static WebView webView;

    /**
     * Holds the last tab chosen. It starts on the blog tab and, being static, survives dismissal.
     */
    static int selectedTab = R.id.GameBlog;
    static boolean blogShowing = false;

    //Shows the game blog dialog
    public static void show()
    {
        // A second call while the flag is set returns without a new dialog, including a call made
        // before the posted task has run.
        if (blogShowing)
            return;

        blogShowing = true;

        c.h().e().post(new BlogShowTask());
    }

    //Loads the page of the given tab

    public static void loadTab(int tab)
    {
        StringBuilder urlBuilder = new StringBuilder(200);

        // Any id other than GameBlog gets the more-games URL, which also carries the package name
        // and the platform.
        if (tab == R.id.GameBlog)
        {
            urlBuilder.append("http://blog.example/blog.php?");
        }
        else
        {
            urlBuilder.append("http://offers.example/moregames.php?");
            urlBuilder.append("proj=").append(c.a.getPackageName()).append("&platform=android&");
        }

        // Every URL then gets uniq, model, res, sysver, locale, ver and verName. For example, the
        // blog tab on a 480x800 screen yields blog.php?uniq=ID&model=MODEL&res=480x800 followed by
        // the remaining pairs.
        urlBuilder.append(String.format("uniq=%s&", DeviceIds.getUniqueId(c.h().b())));

        String model = android.os.Build.MODEL;
        try
        {
            // The model may contain spaces or symbols. Java guarantees UTF-8 support, so the empty
            // catch would keep the raw model only in theory.
            model = URLEncoder.encode(model, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
        }

        Display disp = ((WindowManager) c.h().b().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = disp.getWidth();
        int height = disp.getHeight();

        String res = String.format("%dx%d", width, height);

        // SDK_INT is digits only, so encoding leaves it unchanged.
        String sysver = "" + android.os.Build.VERSION.SDK_INT;
        try
        {
            sysver = URLEncoder.encode(sysver, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
        }

        // This is the language code only, without a country.
        String locale = Locale.getDefault().getLanguage();

        // If the package lookup fails, ver stays -1 and verName stays empty.
        int verCode = -1;
        String verName = "";
        try
        {
            PackageInfo packageInfo = c.a.getPackageManager().getPackageInfo(c.a.getPackageName(), 0);
            verCode = packageInfo.versionCode;
            verName = packageInfo.versionName;
        }
        catch(PackageManager.NameNotFoundException e)
        {
        }

        urlBuilder.append(String.format("model=%s&res=%s&sysver=%s&locale=%s&ver=%d&verName=%s", model, res, sysver, locale, verCode, verName));

        webView.loadUrl(urlBuilder.toString());
        Log.e("BlogWindow",urlBuilder.toString());
    }

    //Builds the page shown when a page fails to load.

    static String buildErrorPage()
    {
        int verCode = -1;
        String verName = "";
        try
        {
            PackageInfo packageInfo = c.a.getPackageManager().getPackageInfo(c.a.getPackageName(), 0);
            verCode = packageInfo.versionCode;
            verName = packageInfo.versionName;
        }
        catch(PackageManager.NameNotFoundException e)
        {
        }

        StringBuilder sb = new StringBuilder();

        sb.append("<span style=\"font-size:14px;color:#095885;font-family:Arial\">");

        // The version line appears only when the package lookup succeeded (verCode stays -1
        // otherwise) and a versionName exists.
        if (verCode >= 0 && verName != null)
        {
            sb.append(String.format("%s%s (build %s)<br/>", "Game version: ", verName, String.valueOf(verCode)));
        }

        sb.append("Support ID: ").append("<b>").append(DeviceIds.getUniqueId(c.a)).append("</b><br/>");
        sb.append("</span>");

        sb.append("<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%25\" height=\"80%25\"><tr><td align=\"center\" valign=\"middle\">");
        sb.append("<span style=\"font-size:18.6667px;color:#A40C09;font-family:Arialfont-style:normal\">");
        sb.append(c.a.getString(R.string.failLoadPage)).append("</span>");

        String unicode = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
        // Appending the closing tags returns the builder, and string concatenation turns it into
        // its full text.
        String html = "<html><body><center>" +
                sb.append("</td></tr></table>") +
                "</center></body></html>";

        return unicode + html;
    }
}
