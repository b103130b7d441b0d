/*
 * Queues offer-wall offers and shows each one as a referral dialog once a notification allows it.
 * registerNotifications must run first, because it creates the offer list and registers
 * NotifyParamCommand, which feeds setPendingEvent. addOffer and setPendingEvent both call
 * flushOffers. An Integer event posts a ShowReferralsTask that opens one dialog per queued offer
 * and then empties the queue; a Double event discards the queue; a null or any other event leaves
 * offers waiting. The pending event is never reset here, so after an Integer arrives, each new
 * offer posts another task at once.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;
import com.garsanex.offerwall.Offer;

import java.util.ArrayList;

import org.cocos2d.g.c;

public final class ReferralDialog {
    private static MessageBox notifyParam;
    /**
     * Holds the last notification argument. It is null until the first NotifySetParam
     * notification, and its type decides what flushOffers does.
     */
    private static volatile Object pendingEvent;
    /**
     * Null until registerNotifications runs, so calling addOffer before that fails on the null
     * list.
     */
    static volatile ArrayList pendingOffers;

    public static void registerNotifications() {
        pendingOffers = new ArrayList();
        notifyParam = new NotifyParamCommand("NotifySetParam");
        EventManager.getInstance().addObserver(notifyParam);
    }

    public static synchronized void addOffer(Offer offer, Drawable icon) {
        pendingOffers.add(new OfferEntry(offer, icon));
        flushOffers();
    }

    public static void setPendingEvent(Object event) {
        pendingEvent = event;
        flushOffers();
    }

    static synchronized void clearOffers() {
        pendingOffers.clear();
    }

    /**
     * Synchronized with addOffer and clearOffers, so those methods cannot change the list while
     * the event is being checked.
     */
    private static synchronized void flushOffers() {
        if (pendingEvent != null) {
            // Example: an Integer event of 1 with two queued offers posts one task, which shows
            // two dialogs.
            if (pendingEvent instanceof Integer) {
                c.h().e().post(new ShowReferralsTask());
            } else if (pendingEvent instanceof Double) {
                pendingOffers.clear();
            }
        }
    }

    /**
     * Null icon, name and cost keep the layout defaults; a null windowTitle or terms
     * falls back to string resources.
     */
    private ReferralDialog(Offer offer, Drawable icon) {
        c.h();
        Activity context = c.b();
        Dialog dialog = new Dialog(context, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.referral_view);
        // The key listener swallows only the search key, so other keys such as back still reach
        // the dialog.
        dialog.setOnKeyListener(new ReferralKeyBlocker(this));
        Button confirmButton = (Button) dialog.findViewById(R.id.but_close);
        Button mayBeButton = (Button) dialog.findViewById(R.id.btn_yes);
        TextView gametext = (TextView) dialog.findViewById(R.id.txt_game);
        TextView costtext = (TextView) dialog.findViewById(R.id.txt_cost_value);
        TextView titletext = (TextView) dialog.findViewById(R.id.title);
        TextView caption = (TextView) dialog.findViewById(R.id.txt_title);
        ImageView img = (ImageView) dialog.findViewById(R.id.img_icon);
        if (icon != null) {
            img.setBackgroundDrawable(icon);
        }
        // Null or empty buttonText uses the ref_button format with the amount; otherwise the
        // label reads like "Coins 50".
        if (!(offer.buttonText == null || offer.buttonText.equals(""))) {
            mayBeButton.setText(String.valueOf(offer.buttonText) + " " + String.valueOf(offer.amount));
        } else {
            mayBeButton.setText(String.format(c.a.getString(R.string.ref_button), Integer.valueOf(offer.amount)));
        }
        if (offer.name != null) {
            gametext.setText(offer.name);
        }
        if (offer.cost != null) {
            costtext.setText(offer.cost);
        }
        if (offer.windowTitle != null) {
            titletext.setText(offer.windowTitle);
        } else {
            titletext.setText(c.a.getString(R.string.ref_header));
        }
        if (offer.terms != null) {
            caption.setText(offer.terms);
        } else {
            caption.setText(c.a.getString(R.string.ref_install));
        }
        // The offer's button opens appUrl, while the close button only dismisses the dialog.
        mayBeButton.setOnClickListener(new OpenLinkClick(this, offer.appUrl, dialog));
        dialog.setOnCancelListener(new ReferralCancelDismiss(this));
        dialog.setOnCancelListener(new ReferralCancelDismissSecond(this));
        confirmButton.setOnClickListener(new DismissButtonClick(this, dialog));
        dialog.show();
    }

    ReferralDialog(Offer offer, Drawable icon, byte unused) {
        this(offer, icon);
    }
}
