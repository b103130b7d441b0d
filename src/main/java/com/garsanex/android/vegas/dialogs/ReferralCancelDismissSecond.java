/*
 * Dismisses a referral dialog when it is cancelled; it uses the DialogInterface passed to it and
 * no other state.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class ReferralCancelDismissSecond implements DialogInterface.OnCancelListener {
    final ReferralDialog referralDialog;

    ReferralCancelDismissSecond(ReferralDialog referralDialog) {
        this.referralDialog = referralDialog;
    }

    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
