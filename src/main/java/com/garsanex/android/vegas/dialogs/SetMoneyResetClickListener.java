package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Button handler for a ReferralDialog2; a click runs its shareEmail().
 */
final class SetMoneyResetClickListener implements View.OnClickListener {
    final ReferralDialog2 owner;

    SetMoneyResetClickListener(ReferralDialog2 referralDialog) {
        owner = referralDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.shareEmail();
    }
}
