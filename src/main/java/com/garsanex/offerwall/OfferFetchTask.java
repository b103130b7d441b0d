/*
 * Runs on the thread started by OfferLoader.requestOffers, fetching with the static
 * offerRequestParams and handing the body to parseResponse. onError fires here only when the fetch
 * returns null or parsing throws.
 */
package com.garsanex.offerwall;

final class OfferFetchTask implements Runnable {
    final OfferLoader loader;
    private final String salt;

    OfferFetchTask(OfferLoader offerLoader, String salt) {
        this.loader = offerLoader;
        this.salt = salt;
    }

    @Override
    public final void run() {
        boolean ok = false;
        String response = HttpFetcher.fetch("https://offers.example/di.php?", OfferLoader.offerRequestParams);
        if (response != null) {
            try {
                ok = this.loader.parseResponse(response, this.salt);
            } catch (Exception e) {}
        }

        if (!ok) {
            OfferLoader.listener.onError("Error retrieving offers list from the server.");
        }
    }
}
