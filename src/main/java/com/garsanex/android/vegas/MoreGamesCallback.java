/*
 * Notifications for the outcome of an offer request and for an offer being opened.
 */
package com.garsanex.android.vegas;

public interface MoreGamesCallback {
    void onOffersLoaded();

    void onOffersFailed();

    void onOfferLaunched();
}
