/*
 * Sends purchase requests to MarketBillingService and delivers every outcome as a ResultTask
 * posted on the handler given at construction. An unsupported or rejected request is reported as
 * RESULT_SERVICE_UNAVAILABLE with a null product, which listeners receive as showNetworkError. OK
 * responses are recorded in GameState first and then reach onPurchase. Any other code goes to
 * onPurchaseFailed with the code in its message. supported is written by BillingUtils bind and
 * unbind, which is why it is volatile.
 */
package com.garsanex.android.vegas.billing;

import android.os.Handler;

import com.android.vending.billing.MarketBillingService;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.MainActivity;

import java.util.ArrayList;

/**
 * In-app purchases through the Market billing service. Results reach the listeners through the
 * handler; a paid product is recorded in GameState before they hear of it.
 */
public final class BillingHelper implements MarketBillingService.ResponseListener {
    /**
     * Set by the constructor, so getInstance returns the most recently built helper, or null
     * before one is built.
     */
    private static BillingHelper instance;
    private final Handler handler;
    /**
     * Guarded by this object's lock; addListener skips a listener already present.
     */
    private final ArrayList listeners = new ArrayList();
    volatile boolean supported;

    public BillingHelper(MainActivity activity, Handler handler) {
        this.handler = handler;
        instance = this;
    }

    public static BillingHelper getInstance() {
        return instance;
    }

    public synchronized void addListener(BillingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(BillingListener listener) {
        listeners.remove(listener);
    }

    public boolean isBillingSupported() {
        return supported;
    }

    public void purchase(String productId) {
        // Short-circuit: requestPurchase is not called at all when billing is unsupported.
        if (!supported || MarketBillingService.requestPurchase(productId) != MarketBillingService.RESULT_OK) {
            handler.post(new ResultTask(this, null, MarketBillingService.RESULT_SERVICE_UNAVAILABLE, 0L));
        }
    }

    @Override
    public void onPurchaseResponse(String productId, int responseCode, long purchaseTime) {
        // Posting moves the service callback onto the handler's thread before any listener runs.
        handler.post(new ResultTask(this, productId, responseCode, purchaseTime));
    }

    public void release() {
        // unbind also sets supported to false for the helper that was bound.
        BillingUtils.unbind();
        synchronized (this) {
            listeners.clear();
        }
    }

    final void deliver(String productId, int responseCode, long time) {
        if (responseCode == MarketBillingService.RESULT_OK) {
            // Recorded and reported to the stats server, the same path as the payment cheats.
            GameState.getInstance().addFakePayment(productId);
        }
        ArrayList targets;
        synchronized (this) {
            // A snapshot is taken under the lock, so listeners can add or remove themselves during
            // callbacks without the lock being held.
            targets = new ArrayList(listeners);
        }
        for (int i = 0; i < targets.size(); i++) {
            BillingListener listener = (BillingListener) targets.get(i);
            if (responseCode == MarketBillingService.RESULT_OK) {
                listener.onPurchase(productId);
            } else if (responseCode == MarketBillingService.RESULT_SERVICE_UNAVAILABLE) {
                listener.showNetworkError();
            } else {
                listener.onPurchaseFailed(productId, "Purchase not completed, response code " + responseCode, time);
            }
        }
    }

    /**
     * Carries one result unchanged from the posting thread to deliver() on the handler's thread.
     */
    static final class ResultTask implements Runnable {
        private final BillingHelper helper;
        private final String productId;
        private final int responseCode;
        private final long time;

        ResultTask(BillingHelper helper, String productId, int responseCode, long time) {
            this.helper = helper;
            this.productId = productId;
            this.responseCode = responseCode;
            this.time = time;
        }

        @Override
        public final void run() {
            helper.deliver(productId, responseCode, time);
        }
    }
}
