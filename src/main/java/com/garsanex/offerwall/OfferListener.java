/*
 * Callback pair: offers with transactions on success, or an error message.
 */
package com.garsanex.offerwall;

import java.util.ArrayList;

public interface OfferListener {
    void onOffersReceived(ArrayList offers, ArrayList transactions);

    void onError(String message);
}
