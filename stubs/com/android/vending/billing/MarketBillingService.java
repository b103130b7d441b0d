package com.android.vending.billing;

/**
 * Stand-in for the Android Market in-app billing service. It answers every purchase as not paid
 * (RESULT_USER_CANCELED). The switch paid is for test code only: true answers RESULT_OK.
 */
public final class MarketBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_SERVICE_UNAVAILABLE = 2;

    /** Test code only. */
    public static boolean paid = false;

    private static ResponseListener listener;

    public interface ResponseListener {
        void onPurchaseResponse(String productId, int responseCode, long purchaseTime);
    }

    public static synchronized boolean bind(ResponseListener l) {
        listener = l;
        return true;
    }

    public static synchronized void unbind(ResponseListener l) {
        if (listener == l) {
            listener = null;
        }
    }

    /** Returns RESULT_OK when the request is taken; the outcome then goes to the bound listener. */
    public static int requestPurchase(String productId) {
        ResponseListener l;
        synchronized (MarketBillingService.class) {
            l = listener;
        }
        if (l == null) {
            return RESULT_SERVICE_UNAVAILABLE;
        }
        l.onPurchaseResponse(productId, paid ? RESULT_OK : RESULT_USER_CANCELED, System.currentTimeMillis());
        return RESULT_OK;
    }
}
