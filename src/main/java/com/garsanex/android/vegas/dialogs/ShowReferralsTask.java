/*
 * Opens one referral dialog for each queued OfferEntry in list order, then empties the queue
 * through ReferralDialog.clearOffers.
 */
package com.garsanex.android.vegas.dialogs;

import java.util.Iterator;

final class ShowReferralsTask implements Runnable {
    ShowReferralsTask() {
    }

    public final void run() {
        Iterator it = ReferralDialog.pendingOffers.iterator();
        while (it.hasNext()) {
            OfferEntry e = (OfferEntry) it.next();
            new ReferralDialog(e.getOffer(), e.getIcon(), (byte) 0);
        }
        ReferralDialog.clearOffers();
    }
}
