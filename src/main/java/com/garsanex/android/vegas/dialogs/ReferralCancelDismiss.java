/*
 * Dismisses a referral dialog when it is cancelled, acting on the DialogInterface it is given.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class ReferralCancelDismiss implements DialogInterface.OnCancelListener {
    final ReferralDialog referralDialog;

    ReferralCancelDismiss(ReferralDialog referralDialog) {
        this.referralDialog = referralDialog;
    }

    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
