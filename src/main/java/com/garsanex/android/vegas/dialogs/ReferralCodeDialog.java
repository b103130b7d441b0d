/*
 * Shows a dialog with the player's referral code and buttons to share it, and keeps the code, the
 * open dialog and a showing flag in static fields. show sets the flag and posts a
 * ShowReferralTask, whose run reaches the private constructor that builds and displays the dialog.
 * When no code is cached, the dialog asks GameState's social object for one through a
 * PromoCodeCallback and shows an empty code meanwhile. Each share method shows an error alert
 * instead of sharing while no code is known.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.social.EmailWork;

import org.cocos2d.g.c;

public final class ReferralCodeDialog {
    /**
     * Cached across dialogs and null until a code arrives; the constructor, refreshText and all
     * three share methods check it.
     */
    static String referralCode = null;
    /**
     * The most recently built dialog; close dismisses this one, so close needs a dialog to have
     * been built first.
     */
    static Dialog dialog;
    /**
     * Set by show and never cleared inside this class, so a repeated show does nothing until
     * something outside resets it.
     */
    static boolean showing = false;
    
    public static void show() {
        Log.e("showed", "" + showing);
        if (!showing) {
            showing = true;
            c.h().e().post(new ShowReferralTask());
        }
    }
    
    private ReferralCodeDialog() {
        Activity main = c.h().b();
        dialog = new Dialog(main, R.style.SettingsDialogTheme);
        dialog.setContentView((int) R.layout.send_code_view);
        dialog.setOnKeyListener(new ReferralKeyListener(this));
        TextView title = (TextView) dialog.findViewById(R.id.serv_all_caption);
        TextView text = (TextView) dialog.findViewById(R.id.serv_all_text);
        // A missing code starts a request, but the title below is still drawn now, with an empty
        // code.
        if (referralCode == null) {
            requestReferralCode();
        }
        // The HTML is the caption, a space, and then the code inside a font tag; for a code AB12
        // the tail reads <font color=...>AB12</font>.
        title.setText(Html.fromHtml(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(c.a.getString(R.string.serv_referal_YourCode))).append(" ").toString())).append("<font color=\"#b8000a\">").append(referralCode != null ? referralCode : "").append("</font>").toString()));
        text.setText(Html.fromHtml(c.a.getString(R.string.serv_referal_bigText)));
        ((Button) dialog.findViewById(R.id.but_close)).setOnClickListener(new ReferralCloseListener(this));
        ((Button) dialog.findViewById(R.id.but_cancel)).setOnClickListener(new ReferralCancelListener(this));
        // Any dismissal, including one from close, queues a ReferralDismissTask through
        // ReferralDismissListener.
        dialog.setOnDismissListener(new ReferralDismissListener(this));
        ((ImageView) dialog.findViewById(R.id.fb_button)).setOnClickListener(new SetMoneyOkClickListener(this));
        ((ImageView) dialog.findViewById(R.id.twt_button)).setOnClickListener(new SetMoneyCancelClickListener(this));
        ((ImageView) dialog.findViewById(R.id.mail_button)).setOnClickListener(new SetMoneyResetClickListener(this));
        dialog.show();
    }
    
    /**
     * Package entry point used by ShowReferralTask; the byte parameter only makes this signature
     * distinct from the private constructor.
     */
    ReferralCodeDialog(byte unused) {
        this();
    }
    
    public static void close() {
        SoundManager.playSound(R.raw.mouse_click);
        dialog.dismiss();
    }
    
    private void requestReferralCode() {
        // Each call starts a new request, and refreshText also calls this while the code is still
        // null, so repeated refreshes can issue repeated requests.
        GameState.getInstance().getSocial().getReferralCode(new PromoCodeCallback(this));
    }
    
    protected final void refreshText() {
        TextView title = (TextView) dialog.findViewById(R.id.serv_all_caption);
        TextView text = (TextView) dialog.findViewById(R.id.serv_all_text);
        if (referralCode == null) {
            requestReferralCode();
        }
        title.setText(Html.fromHtml(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(c.a.getString(R.string.serv_referal_YourCode))).append(" ").toString())).append("<font color=\"#b8000a\">").append(referralCode != null ? referralCode : "").append("</font>").toString()));
        text.setText(Html.fromHtml(c.a.getString(R.string.serv_referal_bigText)));
    }
    
    public static void shareFacebook() {
        // Without a code, shows an alert built from the error, OK and no-code strings and returns
        // before any share text is built.
        if (referralCode == null) {
            Activity main = c.h().b();
            String title = main.getString(R.string.error);
            String ok = main.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, main.getString(R.string.no_referal_code_fbtw_error), ok, null);
            return;
        }
        String caption = c.a.getString(R.string.soc_shareCodeCommon);
        GameState.getInstance();
        // The post is the shared-code caption, a newline, the my-code label, a space and the code,
        // passed with the vegas.png name and a true flag.
        GameState.shareOnFacebook(String.valueOf(caption) + "\n" + c.a.getString(R.string.serv_referal_MyCode) + " " + (referralCode != null ? referralCode : ""), "vegas.png", true);
    }
    
    public static void shareTwitter() {
        if (referralCode == null) {
            Activity main = c.h().b();
            String title = main.getString(R.string.error);
            String ok = main.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, main.getString(R.string.no_referal_code_fbtw_error), ok, null);
            return;
        }
        // The Twitter template is filled by String.format with the code as its only argument.
        String twtText = String.format(c.a.getString(R.string.soc_shareCodeTwitter), referralCode != null ? referralCode : "");
        GameState.getInstance().shareTwitter(twtText, 0, true);
    }
    
    public static void shareEmail() {
        String subject;
        if (referralCode == null) {
            Activity main = c.h().b();
            String title = main.getString(R.string.error);
            String ok = main.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, main.getString(R.string.no_referal_code_fbtw_error), ok, null);
            return;
        }
        // As with Twitter, the e-mail body comes from a format template filled with the code,
        // while the subject is a plain string.
        String emailText = String.format(c.a.getString(R.string.soc_email_text), referralCode != null ? referralCode : "");
        subject = c.a.getString(R.string.soc_email_subject);
        EmailWork.sendEmail(c.a.getString(R.string.soc_enteremail), subject, emailText);
    }
}
