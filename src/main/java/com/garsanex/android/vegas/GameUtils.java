/*
 * Static helpers for game screens: random numbers in a range, number, clock, duration and
 * elapsed-time strings, picking a sprite frame, a repeating pulse on a layer, decoding asset
 * images, and copying the GL frame into a Bitmap and saving it as a PNG. The text methods read
 * their localized strings through c.a or c.b() each time they run, so they depend on those being
 * available at the moment of the call. saveScreenshot calls compress on its argument, so a null
 * Bitmap from captureScreenBitmap must not be passed to it.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import com.garsanex.android.vegas.dialogs.AlertDialog2;
import org.cocos2d.a.a.d;
import org.cocos2d.g.c;
import org.cocos2d.m.f;

public final class GameUtils {

    /**
     * Passed both to the layer and to the pulse sequence in addPulseEffect, so changing it changes
     * both calls.
     */
    private static int fadeColor = 0x5a5a;

    /**
     * Math.random is in [0, 1), so for non-negative bounds the result is in [min, max):
     * randomInt(1, 7) gives 1 to 6, never 7. The cast truncates toward zero, so with negative
     * bounds a sum of -0.5 becomes 0.
     */
    public static int randomInt(int min, int max)
    {
        return (int)(min + (Math.random() * (max - min)));
    }

    public static String formatCount(long number)
    {
        // The pattern groups by three using the default locale's separator, and the grouping
        // repeats past nine digits: 1234567 becomes "1,234,567" in a comma-grouping locale.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        return decimalFormat.format(number);
    }

    /**
     * Works in whole seconds from now. Each unit is found by integer division with 30-day months
     * and 365-day years, and the largest nonzero unit is chosen. Each resource string gets one
     * long value.
     */
    public static String formatTimeAgo(long time)
    {
        Date moment = new Date(time);
        long diff = (new Date().getTime() - moment.getTime()) / 1000;

        long minutes = (diff / 60);
        long hours = (minutes / 60);
        long days = (hours / 24);
        long months = (days / 30);
        long years = (days / 365);

        String text = "";

        if (years > 0)
        {
            // Rounds up when the leftover of the next smaller unit is at least half: 550 days
            // gives years 1 and months 18, and 18 % 12 = 6, so two years are shown.
            if (months % 12 >= 6)
                years++;

            text = String.format(c.a.getString(R.string.soc_yearsPastFrom), years);
        }
        else if (months > 0)
        {
            if (days % 30 >= 15)
                months++;

            text = String.format(c.a.getString(R.string.soc_monthsPastFrom), months);
        }
        else if (days > 0)
        {
            if (hours % 24 >= 12)
                days++;

            text = String.format(c.a.getString(R.string.soc_daysPastFrom), days);
        }
        else if (hours > 0)
        {
            // Example: 90 minutes gives hours 1, and 90 % 60 = 30, so the text shows 2 hours.
            if (minutes % 60 >= 30)
                hours++;

            text = String.format(c.a.getString(R.string.soc_hoursPastFrom), hours);
        }
        else
        {
            if (minutes > 0)
            {
                if (diff % 60 >= 30)
                    minutes++;

                text = String.format(c.a.getString(R.string.soc_minutesPastFrom), minutes);
            }
            else
            {
                // A time equal to now or in the future leaves diff at zero or below, so every
                // branch is skipped and the empty string is returned.
                if (diff > 0)
                    text = String.format(c.a.getString(R.string.soc_secondsPastFrom), diff);
            }
        }

        return text;
    }

    public static float randomFloat(float min, float max)
    {
        float res = (float) Math.random() * (max - min) + min;

        return res;
    }

    public static void applyTextureFont(org.cocos2d.g.o sprite, String name)
    {
        org.cocos2d.h.j frame = org.cocos2d.g.s.a().a(name);
        sprite.b(frame);

        f rect = f.a(0, 0, 0, 0);
        rect.b = frame.j();
        sprite.a(rect);
    }

    public static void addPulseEffect(org.cocos2d.g.i layer) {
        // simple fade-out / fade-in
        layer.h(fadeColor);
        org.cocos2d.a.a.a_2 fullSequence = d.a(
            org.cocos2d.a.f.v.a(
                org.cocos2d.a.c.t.a(org.cocos2d.a.f.h.a(0.5f, 127)),
                org.cocos2d.a.c.v.a(org.cocos2d.a.f.h.a(0.5f, 255))
            )
        );
        fullSequence.a(fadeColor);
        layer.a(fullSequence);
    }

    /**
     * Treats t as seconds: 3725 gives 5 s, then 62 min, giving 2 min and 1 h, so "1:02:05". 125
     * has no hours and gives "2:05".
     */
    public static String formatClock(int t)
    {
        int seconds = t % 60;
        t -= seconds;
        t /= 60;

        int minutes = t % 60;
        t -= minutes;
        t /= 60;

        int hours = t;

        String res = "";
        if (hours > 0)
        {
            res = String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        else
        {
            res = String.format("%d:%02d", minutes, seconds);
        }

        return res;
    }

    /**
     * Days come first: with a day or more only days and hours are shown, so 90061 seconds gives
     * "1" + dayChar + " 1" + hourChar. Otherwise leading zero fields are left out: 3725 gives
     * "01:02:05", 65 gives "01:05", 7 gives "07".
     */
    public static String formatDuration(int t)
    {
        int seconds = t % 60;
        t -= seconds;
        t /= 60;

        int minutes = t % 60;
        t -= minutes;
        t /= 60;

        int hours = t % 24;
        t -= hours;
        t /= 24;

        int days = t;

        c.h();
        Activity act = c.b();
        act.getString(R.string.minChar);

        String hourChar = act.getString(R.string.hourChar);

        String dayChar = act.getString(R.string.dayChar);

        StringBuilder res = new StringBuilder();
        if (days > 0)
        {
            res.append(String.valueOf(days) + dayChar);
            if (hours > 0)
            {
                if (res.length() > 0)
                {
                    res.append(" ");
                }
                res.append(String.valueOf(hours) + hourChar);
            }
        }
        else
        {
            if (hours > 0)
            {
                res.append(String.format("%02d", hours) + ":");
            }
            if (hours > 0 || minutes > 0)
            {
                res.append(String.format("%02d", minutes) + ":");
            }
            res.append(String.format("%02d", seconds));
        }

        return res.toString();

    }

    /**
     * Decodes an asset image and closes its stream.
     */
    public static Bitmap decodeAsset(String path) throws IOException
    {
        InputStream in = c.a.getAssets().open(path);
        try
        {
            // BitmapFactory.decodeStream returns null instead of throwing when the data can't be
            // decoded, so callers can get null back.
            return BitmapFactory.decodeStream(in);
        }
        finally
        {
            in.close();
        }
    }

    public static String formatGroupedNumber(int value)
    {
        // The default-locale format with grouping every three digits turns 1234567 into
        // "1,234,567" in a comma-grouping locale.
        DecimalFormat decim = new DecimalFormat();
        decim.setGroupingSize(3);
        decim.setGroupingUsed(true);
        String groupedValueStr = decim.format(value);

        return groupedValueStr;

    }


    /**
     * A null or unknown type prints the plain integer. "time" reads value as milliseconds, so
     * 125000 gives "2:05". "money" prefixes "$" to the grouped number and "money2" does not.
     */
    private static String formatByType(String valueType, int  value)
    {
        String res = "";

        if (valueType == null)
        {
            res = "" + value;
        }
        else
        {
            if (valueType.equals("time"))
            {
                res = formatClock(value / 1000);
            }
            else if (valueType.equals("money"))
            {
                res = "$" + formatGroupedNumber(value);
            }
            else if(valueType.equals("money2"))
            {
                res = formatGroupedNumber(value);
            }
            else
            {
                res = "" + value;
            }
        }

        return res;
    }


    public static String formatRatio(String valueType, int curVal, int maxVal)
    {
        String res = "";

        // "percent" is only handled here. 1 of 3 gives "33.3%", and a maxVal of 0 makes the float
        // division give Infinity or NaN instead of an exception. Any other type formats both sides
        // through formatByType: ("money", 50, 200) gives "$50/$200".
        if (valueType != null && valueType.equals("percent"))
        {
            float ratio = ((float)curVal)/((float)maxVal);
            res = String.format("%.1f%%", ratio * 100);
        }
        else
        {
            res = String.format("%s/%s", formatByType(valueType, curVal), formatByType(valueType, maxVal));
        }

        return res;
    }

    /**
     * A null input returns null, not an empty list. Pieces are trimmed before parsing, so " 1,
     * 2,3" gives [1, 2, 3]. split drops trailing empty pieces, so "1,2," gives [1, 2], but "1,,2"
     * or "" throws NumberFormatException.
     */
    public static ArrayList parseIntList(String str) {
        ArrayList<Integer> res = null;
        if (str != null) {
            String[] sres = str.split(",");
            res = new ArrayList<Integer>(sres.length);
            for (String val : sres) {
                res.add(Integer.parseInt(val.trim()));
            }
        }
        return res;
    }

    public static Bitmap captureScreenBitmap()
    {
        Bitmap image = null;

        int w = (int) c.h().k().a;
        int h = (int) c.h().k().b;

        // Two full-frame int arrays are needed at once: for 800 by 480 that is 384000 ints, about
        // 1.5 MB, each.
        int b[]=new int[w * h];
        int bt[]=new int[w * h];
        IntBuffer ib=IntBuffer.wrap(b);
        ib.position(0);
        c.d_3.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

        int er = c.d_3.glGetError();
        // On any GL error the pixels are not converted and null is returned.
        if(er == GL10.GL_NO_ERROR)
        {
            // flip vertically and swap the red and blue channels
            for(int i=0;i < h;i++)
            {
                for(int j=0;j < w;j++)
                {
                    int pix = b[i * w + j];
                    // On a little-endian device each RGBA pixel reads as 0xAABBGGRR; moving bits
                    // 16 to 23 down and bits 0 to 7 up gives 0xAARRGGBB, the int layout
                    // createBitmap takes. GL rows begin at the bottom, so row i goes to row h - i
                    // - 1.
                    int pb = (pix >> 16) & 0xff;
                    int pr = (pix << 16) & 0x00ff0000;
                    int pix1 = (pix & 0xff00ff00) | pr | pb;
                    bt[(h - i - 1) * w + j] = pix1;
                }
            }
            // RGB_565 drops the alpha byte and keeps 5, 6 and 5 bits per colour.
            image = Bitmap.createBitmap(bt, w, h, Bitmap.Config.RGB_565);
        }

        return image;
    }

    public static void saveScreenshot(Bitmap btm)
    {
        boolean result = false;
        java.io.File folder = new File(android.os.Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/Pictures/");
        folder.mkdirs();

        String fileName = "vegasscreen";
        int cnt = 0;
        File f = null;
        // Counts up from 1 to the first unused name: if vegasscreen1.png and vegasscreen2.png
        // exist, vegasscreen3.png is written.
        do{
            f = new File(folder, fileName + (++cnt) + ".png");
        }while(f.exists());

        try {
            FileOutputStream out = new FileOutputStream(f);
            btm.compress(Bitmap.CompressFormat.PNG, 100, out);
            try{
                out.flush();
            }catch(IOException ex){
                ex.printStackTrace();
            }
            try{
                out.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
            // Success is set once the stream opens, and flush or close failures are only printed,
            // so only FileNotFoundException leads to the noSdError dialog.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        c.h();
        Activity act = c.b();
        String closeText = act.getString(R.string.buttonCloseText);
        String alertTitle;
        String alertText;
        if (!result)
        {
            alertTitle = act.getString(R.string.error);
            alertText = act.getString(R.string.noSdError);
        }
        else
        {
            alertTitle = act.getString(R.string.screenshotQueryTitleText);
            alertText = act.getString(R.string.screenSavedText);
        }
        AlertDialog2.showAlert(alertTitle, alertText, closeText, null);
    }
}
