/*
 * Singleton that sets up the offer wall on first use, asks for offers when activate() is called,
 * and handles the reply as the listener. onOffersReceived downloads each offer's icon on the
 * calling thread. It then posts a task that hands every offer, paired by index with its icon, to
 * ReferralDialog, and hands the transactions to the crediting step. Crediting merges transaction
 * ids into a set kept in shared preferences. Money is added and the game saved only when at least
 * one id was new.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.garsanex.android.common.DeviceIds;
import com.garsanex.android.vegas.dialogs.ReferralDialog;
import com.garsanex.android.vegas.events.StatSender;
import com.garsanex.android.vegas.util.BitmapLoader;
import com.garsanex.offerwall.Offer;
import com.garsanex.offerwall.OfferListener;
import com.garsanex.offerwall.OfferWall;
import com.garsanex.offerwall.Transaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.cocos2d.g.c;

/**
 * Inits the offer wall with the game's key, shows its offers through ReferralDialog and credits
 * each completed transaction once (in piastres; credited ids are kept in prefs).
 */
public final class OfferWallManager implements OfferListener {
    /**
     * Created lazily by getInstance. The synchronized getter makes sure only one instance runs the
     * constructor's init.
     */
    private static OfferWallManager instance;

    public static synchronized OfferWallManager getInstance() {
        if (instance == null) {
            instance = new OfferWallManager();
        }
        return instance;
    }

    /**
     * Only getInstance calls this, so OfferWall.init and registerNotifications run once per
     * process; c.b() must already return the Activity.
     */
    private OfferWallManager() {
        Activity activity = c.b();
        OfferWall.init(activity, activity.getPackageName(), StatSender.secretKey, DeviceIds.getDeviceGuid(activity));
        ReferralDialog.registerNotifications();
    }

    public final void activate() {
        // The reply arrives later through onOffersReceived or onError on this same object.
        OfferWall.getInstance().requestOffers(null, this);
    }

    /** Runs on the fetch thread, so icons are downloaded here; ReferralDialog's queue is used on the UI thread. */
    public final void onOffersReceived(final ArrayList offers, ArrayList transactions) {
        // icons has the same size and order as offers, so icons.get(i) belongs to offers.get(i).
        final ArrayList icons = loadIcons(offers);
        c.h().e().post(new Runnable() {
            public void run() {
                for (int i = 0; i < offers.size(); i++) {
                    ReferralDialog.addOffer((Offer) offers.get(i), (Drawable) icons.get(i));
                }
            }
        });
        // Crediting is handed to c.h().e().a rather than the post used above, so it does not wait
        // on the offer task.
        creditTransactions(transactions);
    }

    public final void onError(String message) {
        Log.e("OFFER", message);
    }

    static ArrayList loadIcons(ArrayList offers) {
        ArrayList icons = new ArrayList();
        for (int i = 0; i < offers.size(); i++) {
            Bitmap bitmap = BitmapLoader.downloadBitmap(((Offer) offers.get(i)).iconUrl);
            // A failed download still adds a null entry, which keeps the indices aligned with
            // offers.
            icons.add(bitmap == null ? null : new BitmapDrawable(c.a.getResources(), bitmap));
        }
        return icons;
    }

    /** Credits on the game thread; a transaction id already credited is skipped. */
    final void creditTransactions(final ArrayList transactions) {
        c.h().e().a(new Runnable() {
            public void run() {
                credit(transactions);
            }
        });
    }

    private static void credit(ArrayList transactions) {
        SharedPreferences prefs = c.a.getSharedPreferences("ApplicationPrefsFile", 0);
        // Copied into a new HashSet because Android does not allow changing the set returned by
        // getStringSet; on first run the default empty set is used.
        Set<String> credited = new HashSet<String>(prefs.getStringSet("offerTransactions", new HashSet<String>()));
        int total = 0;
        boolean added = false;
        for (int i = 0; i < transactions.size(); i++) {
            Transaction t = (Transaction) transactions.get(i);
            // add returns false for an id already credited and for a repeat within this list; e.g.
            // A(50), A(50), B(20) with A credited earlier gives total 20.
            if (credited.add(t.transactionId)) {
                total += t.money;
                added = true;
            }
        }
        // With an empty list or no new ids, nothing is written and no piastres are added.
        if (added) {
            // commit writes the ids synchronously before the piastres are added, so a credited id
            // is on record before the money is given.
            prefs.edit().putStringSet("offerTransactions", credited).commit();
            GameState.getInstance().addPiastres(total);
            GameState.getInstance().saveGame();
        }
    }
}
