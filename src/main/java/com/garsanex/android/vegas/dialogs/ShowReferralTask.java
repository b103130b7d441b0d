/*
 * When run, builds and shows the referral dialog through its package constructor.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowReferralTask implements Runnable {
    ShowReferralTask() {
    }
    
    @Override
    public final void run() {
        new ReferralCodeDialog((byte) 0);
    }
}
