/*
 * Asks the offer wall for offers and serves them as list rows. When the reply arrives, icons are
 * loaded and transactions credited on the calling thread, and then the row lists are swapped in on
 * the UI thread. Each row stores its offer as a tag so that one shared click handler can open that
 * offer's URL.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garsanex.offerwall.Offer;
import com.garsanex.offerwall.OfferListener;
import com.garsanex.offerwall.OfferWall;

import java.util.ArrayList;

/**
 * Lists the offer wall's offers for MoreGamesDialog; tapping a row opens the offer's page. Completed
 * transactions in the reply are credited by OfferWallManager.
 */
public final class MoreGamesController extends BaseAdapter implements OfferListener, View.OnClickListener {
    private final Activity activity;
    /**
     * Parallel to icons: entry i of each list belongs to the same row. Both lists start empty, so
     * getCount is zero until a reply arrives.
     */
    private ArrayList offers = new ArrayList();
    private ArrayList icons = new ArrayList();
    /**
     * Must be set before a reply arrives or a row is tapped, because every callback calls it
     * directly.
     */
    private MoreGamesCallback listener;

    public MoreGamesController(Activity activity) {
        this.activity = activity;
    }

    public final void setListener(MoreGamesCallback listener) {
        this.listener = listener;
    }

    public final ListAdapter getAdapter() {
        return this;
    }

    public final void requestOffers() {
        OfferWallManager.getInstance();
        OfferWall.getInstance().requestOffers(null, this);
    }

    public final void onOffersReceived(final ArrayList offers, ArrayList transactions) {
        final ArrayList icons = OfferWallManager.loadIcons(offers);
        OfferWallManager.getInstance().creditTransactions(transactions);
        // Both lists are replaced together on the UI thread, so the adapter never pairs offers
        // with icons from a different reply.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MoreGamesController.this.offers = offers;
                MoreGamesController.this.icons = icons;
                notifyDataSetChanged();
                listener.onOffersLoaded();
            }
        });
    }

    public final void onError(String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                listener.onOffersFailed();
            }
        });
    }

    public final int getCount() {
        return offers.size();
    }

    public final Object getItem(int position) {
        return offers.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is a TextView; otherwise a new row is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        Offer offer = (Offer) offers.get(position);
        row.setText(offer.name + "\n" + offer.description);
        // The icon at the same index is drawn to the left of the text.
        row.setCompoundDrawablesWithIntrinsicBounds((Drawable) icons.get(position), null, null, null);
        row.setTag(offer);
        row.setOnClickListener(this);
        return row;
    }

    public final void onClick(View view) {
        // The tag set in getView identifies which offer was tapped.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((Offer) view.getTag()).appUrl)));
        listener.onOfferLaunched();
    }
}
