package com.garsanex.android.vegas.dialogs;

/**
 * Closing goes through the static ReferralCodeDialog.close(), not through any dialog instance.
 */
final class ReferralDismissTask implements Runnable {
    final ReferralDismissListener owner;

    ReferralDismissTask(ReferralDismissListener referralDismissListener) {
        owner = referralDismissListener;
    }

    @Override
    public final void run() {
        ReferralCodeDialog.showing = false;
        ReferralCodeDialog.close();
    }
}
