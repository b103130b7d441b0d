package com.garsanex.android.vegas.dialogs;

/**
 * Closing goes through the static ReferralDialog2.close(), not through any dialog instance.
 */
final class ReferralDismissTask implements Runnable {
    final ReferralDismissListener owner;

    ReferralDismissTask(ReferralDismissListener referralDismissListener) {
        owner = referralDismissListener;
    }

    @Override
    public final void run() {
        ReferralDialog2.showing = false;
        ReferralDialog2.close();
    }
}
