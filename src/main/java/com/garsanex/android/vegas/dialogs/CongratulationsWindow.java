/*
 * Builds and shows a congratulations dialog in one of three layouts: achievement done (mode 0),
 * reward offer with take and refuse buttons (mode 1), or badge help prompt (mode 2). Each layout
 * also fills optional xp and three money rows. The static show methods serialize display: while
 * isShowing is set, a request is stored as a PendingCongratulation in pendingQueue. Otherwise they
 * set isShowing and pass a runnable that constructs the window to c.h().e().post.
 * showCongratulationsOnMap records a badge in mapView, which the constructor and finishDialog both
 * read. finishDialog releases the social countdown, notifies the badge, clears queued and plays a
 * click.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.StrokedTextView;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.Badge;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.SoundManager;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import org.cocos2d.g.c;

public final class CongratulationsWindow
{

    /**
     * Clears the flag that makes showCongratulations and showCongratulationsWithRewards queue
     * requests instead of posting them.
     */
    static void resetShowing()
    {
        isShowing = false;
    }

    /**
     * i selects the layout mode. s and j are an achievement key and level index. s1 is the title.
     * s2 is a string resource name in mode 0 but literal reward text in modes 1 and 2. s3 is an
     * asset path, and k, l, i1, j1 are reward amounts. It builds and shows the dialog at once.
     */
    public CongratulationsWindow(int i, String s, int j, String s1, String s2, String s3, int k, int l, int i1,
            int j1, int k1, int l1)
    {
        // The offsets are static, so each new window overwrites the values seen by every instance.
        offsetX = k1;
        offsetY = l1;
        c.h();
        Activity activity = c.b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.congratulaions_view);
        dialog.setOnKeyListener(new MenuKeyBlocker(this));
        ImageView imageview = (ImageView)dialog.findViewById(R.id.image);
        TextView textview4 = (TextView)dialog.findViewById(R.id.window_title);
        TextView textview1 = (TextView)dialog.findViewById(R.id.text_info);
        TextView textview = (TextView)dialog.findViewById(R.id.text_title);
        TextView textview2 = (TextView)dialog.findViewById(R.id.caption_title);
        TextView textview3 = (TextView)dialog.findViewById(R.id.text_reward);
        Button button = (Button)dialog.findViewById(R.id.but_takeit);
        Button button1 = (Button)dialog.findViewById(R.id.but_refuse);
        dialog.findViewById(R.id.but_close);
        RelativeLayout relativelayout = (RelativeLayout)dialog.findViewById(R.id.social_layout);
        // Social sharing stays hidden until the tutorial is finished. Mode 0 likewise creates its
        // SocialDialogController only then, so countdown stays null during the tutorial.
        if(!TutorialManager.getInstance().isFinished())
            relativelayout.setVisibility(View.GONE);
        RelativeLayout relativelayout1 = (RelativeLayout)dialog.findViewById(R.id.social_layout);
        Button button2 = (Button)dialog.findViewById(R.id.but_close);
        // Default close handler. Mode 2 replaces it further down with a CloseDialogClickListener.
        button2.setOnClickListener(new CongratulationsCancelClickListener(this));
        switch(i)
        {
        case 0:
        {
            button.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);
            String s4 = String.valueOf(s);
            // Appends the one-based level to the key, e.g. s = "builder" and j = 2 give
            // "builder3".
            String s5 = String.format((new StringBuilder(s4)).append("%d").toString(), new Object[] {
                Integer.valueOf(j + 1)
            });
            // The bonus is looked up for the player's level but never below level 2. A quarter of
            // it goes to the social controller using integer division, e.g. 10 gives 2, and a zero
            // or negative bonus gives 0.
            int j2 = GameState.getInstance().getBucksBonus(Math.max(GameState.getInstance().getLevel(), 2));
            if(TutorialManager.getInstance().isFinished())
            {
                Dialog dialog1 = dialog;
                int k2;
                if(j2 > 0)
                    k2 = j2 / 4;
                else
                    k2 = 0;
                countdown = new SocialDialogController(dialog1, s5, k2);
            }
            c.h();
            textview2.setText(c.b().getString(R.string.achivDone));
            textview.setText(s1);
            c.h();
            Resources resources = c.b().getResources();
            // s2 names a string resource in this package, and its text is used as a format taking
            // one integer.
            String s6 = resources.getString(resources.getIdentifier(s2, "string", c.a.getPackageName()));
            // The level's "value" may be an Integer or a numeric String, and any other type leaves
            // 0. For example, "500" with a format "build %d houses" shows "(build 500 houses)".
            Object obj = AchievementManager.getInstance().getLevel(s, j).get("value");
            int i2 = 0;
            if(obj instanceof Integer)
                i2 = ((Integer)obj).intValue();
            else
            if(obj instanceof String)
                i2 = Integer.parseInt((String)obj);
            textview1.setText((new StringBuilder()).append("(").append(String.format(s6, new Object[] {
                Integer.valueOf(i2)
            })).append(")").toString());
            break;
        }

        // Reward offer: s1 and s2 go to the caption and reward fields, and the take and refuse
        // buttons get confirm and cancel handlers.
        case 1:
            relativelayout1.setVisibility(View.GONE);
            textview.setVisibility(View.GONE);
            textview1.setVisibility(View.GONE);
            textview3.setText(s2);
            textview2.setText(s1);
            button.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ConfirmDialogClickListener(this));
            button1.setOnClickListener(new CongratulationsCancelDialogClickListener(this));
            break;

        // Badge prompt: the window title and both button labels come from resources, and all three
        // buttons get mode-specific handlers.
        case 2:
        {
            c.h();
            textview4.setText(c.b().getString(R.string.badgeWindowTitle));
            relativelayout1.setVisibility(View.GONE);
            textview.setVisibility(View.GONE);
            textview1.setVisibility(View.GONE);
            textview3.setText(s2);
            textview2.setText(s1);
            c.h();
            button.setText(c.b().getString(R.string.help_button_badge));
            c.h();
            button1.setText(c.b().getString(R.string.dontHelp_button_badge));
            button.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ActionCancelClickListener(this));
            button1.setOnClickListener(new OtherActionClickListener(this));
            button2.setOnClickListener(new CloseDialogClickListener(this));
            break;
        }

        // Any other mode keeps the inflated layout with only the default close handler attached.
        default:
            break;
        }
        // A missing or unreadable image only logs the stack trace, and the dialog still opens
        // without it.
        try
        {
            imageview.setImageBitmap(GameUtils.decodeAsset(s3));
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        RelativeLayout relativelayout2 = (RelativeLayout)dialog.findViewById(R.id.layout_money1);
        StrokedTextView strokedtextview = (StrokedTextView)dialog.findViewById(R.id.text_money1);
        RelativeLayout relativelayout3 = (RelativeLayout)dialog.findViewById(R.id.layout_money2);
        TextView textview5 = (TextView)dialog.findViewById(R.id.text_money2);
        RelativeLayout relativelayout4 = (RelativeLayout)dialog.findViewById(R.id.layout_money3);
        TextView textview6 = (TextView)dialog.findViewById(R.id.text_money3);
        RelativeLayout relativelayout5 = (RelativeLayout)dialog.findViewById(R.id.layout_xp);
        TextView textview7 = (TextView)dialog.findViewById(R.id.text_xp);
        // Each reward row is shown only for a positive amount; zero or a negative amount hides it.
        if(k > 0)
        {
            relativelayout5.setVisibility(View.VISIBLE);
            textview7.setText((new StringBuilder()).append("").append(k).toString());
        } else
        {
            relativelayout5.setVisibility(View.GONE);
        }
        if(l > 0)
        {
            relativelayout2.setVisibility(View.VISIBLE);
            strokedtextview.setText((new StringBuilder()).append("").append(l).toString());
        } else
        {
            relativelayout2.setVisibility(View.GONE);
        }
        if(i1 > 0)
        {
            relativelayout3.setVisibility(View.VISIBLE);
            textview5.setText((new StringBuilder()).append("").append(i1).toString());
        } else
        {
            relativelayout3.setVisibility(View.GONE);
        }
        if(j1 > 0)
        {
            relativelayout4.setVisibility(View.VISIBLE);
            textview6.setText((new StringBuilder()).append("").append(j1).toString());
        } else
        {
            relativelayout4.setVisibility(View.GONE);
        }
        // When a badge is set and its requirement check against the current level is negative, the
        // first money row is forced visible in red with a white stroke, even if l is 0.
        if(mapView != null && mapView.getRequirement() != null && mapView.getRequirement().checkLevel(GameState.getInstance().getLevel()) < 0)
        {
            relativelayout2.setVisibility(View.VISIBLE);
            strokedtextview.setText((new StringBuilder()).append("").append(l).toString());
            strokedtextview.setTextColor(Color.rgb(255, 55, 55));
            strokedtextview.setStrokedColor(255, 255, 255, 255);
        }
        dialog.setOnDismissListener(new QueuedDialogDismissListener(this));
        dialog.setOnCancelListener(new QueuedDialogCancelListener(this));
        dialog.show();
    }

    /**
     * Mode-0 entry. isShowing is set here, before the post, so a second call made before the
     * window appears is queued rather than posted too. Queued entries get a false flag and zero
     * offsets.
     */
    public static void showCongratulations(String s, int i, String s1, String s2, String s3, int j, int k,
            int l, int i1)
    {
        if(isShowing)
        {
            pendingQueue.add(new PendingCongratulation(0, s, i, s1, s2, s3, j, k, l, i1, false, 0, 0));
        } else
        {
            isShowing = true;
            c.h().e().post(new ShowCongratulationsRunnable(s, i, s1, s2, s3, j, k, l, i1));
        }
    }

    /**
     * Rewards entry. It follows the same rule as showCongratulations but stores a level index of 0
     * and keeps the flag and offsets for the queued request.
     */
    public static void showCongratulationsWithRewards(String s, String s1, String s2, String s3, int i, int j, int k, int l, boolean flag, int i1, int j1)
    {
        if(isShowing)
        {
            pendingQueue.add(new PendingCongratulation(1, s, 0, s1, s2, s3, i, j, k, l, flag, i1, j1));
        } else
        {
            isShowing = true;
            c.h().e().post(new QueuedDialogShowTask(s, s1, s2, s3, i, j, k, l, flag, i1, j1));
        }
    }

    /**
     * Replaces mapView even when nothing is posted. It only posts while queued is false and
     * neither checks nor sets isShowing.
     */
    public static void showCongratulationsOnMap(String s, String s1, String s2, String s3, int i, int j, int k, int l, Badge badge)
    {
        mapView = badge;
        if(!queued)
            c.h().e().post(new DialogPostTask(s, s1, s2, s3, i, j, k, l));
    }

    /**
     * Called when a window closes. Clearing queued lets showCongratulationsOnMap post again.
     * isShowing is left untouched here; resetShowing clears it.
     */
    static void finishDialog(CongratulationsWindow congratulationswindow)
    {
        if(congratulationswindow.countdown != null && TutorialManager.getInstance().isFinished())
            congratulationswindow.countdown.release();
        if(mapView != null && mapView.getRequirement() != null)
            mapView.onWindowClosed();
        queued = false;
        SoundManager.playSound(R.raw.mouse_click);
    }

    /**
     * Badge from the latest showCongratulationsOnMap call. It is static, so it applies to later
     * windows until replaced.
     */
    static Badge mapView;
    static boolean isShowing = false;
    static int offsetX = 0;
    static int offsetY = 0;
    static boolean queued = false;
    /**
     * Raw queue holding PendingCongratulation entries added while a window is showing.
     */
    static Queue pendingQueue = new LinkedList();
    /**
     * Non-null only for a mode-0 window built after the tutorial finished.
     */
    SocialDialogController countdown = null;
    Dialog dialog;
}
