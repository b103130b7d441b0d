/*
 * Pairs an Offer with its icon, read-only after construction, and is queued by
 * ReferralDialog.addOffer until ShowReferralsTask opens a dialog for it.
 */
package com.garsanex.android.vegas.dialogs;

import android.graphics.drawable.Drawable;

import com.garsanex.offerwall.Offer;

final class OfferEntry {
    private Drawable icon;
    private Offer offer;

    public OfferEntry(Offer _offer, Drawable _icon) {
        this.offer = _offer;
        this.icon = _icon;
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final Drawable getIcon() {
        return this.icon;
    }
}
