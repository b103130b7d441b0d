package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Button handler for a ReferralCodeDialog; a click runs its shareEmail().
 */
final class SetMoneyResetClickListener implements View.OnClickListener {
    final ReferralCodeDialog owner;

    SetMoneyResetClickListener(ReferralCodeDialog referralDialog) {
        owner = referralDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.shareEmail();
    }
}
