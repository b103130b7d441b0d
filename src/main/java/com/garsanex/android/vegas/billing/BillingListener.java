package com.garsanex.android.vegas.billing;

/**
 * Receives BillingHelper's results on the UI thread.
 */
public interface BillingListener {
    void onPurchase(String productId);

    void onPurchaseFailed(String productId, String message, long time);

    void showNetworkError();
}
