package com.garsanex.android.vegas.billing;

import com.android.vending.billing.MarketBillingService;
import com.garsanex.android.vegas.MainActivity;

/**
 * Binds the helper to the billing service while the game runs in the foreground.
 */
public final class BillingUtils {
    private static BillingHelper bound;

    public static synchronized void bind(MainActivity activity, BillingHelper helper) {
        unbind();
        helper.supported = MarketBillingService.bind(helper);
        bound = helper;
    }

    public static synchronized void unbind() {
        if (bound != null) {
            MarketBillingService.unbind(bound);
            bound.supported = false;
            bound = null;
        }
    }
}
