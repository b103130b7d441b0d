package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Button handler for a ReferralCodeDialog; a click runs its shareFacebook().
 */
final class SetMoneyOkClickListener implements View.OnClickListener {
    final ReferralCodeDialog owner;

    SetMoneyOkClickListener(ReferralCodeDialog referralDialog) {
        owner = referralDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.shareFacebook();
    }
}
